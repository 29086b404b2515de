// Stand-in for the Play In-App Review API's review info: a ticket for one review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
}
