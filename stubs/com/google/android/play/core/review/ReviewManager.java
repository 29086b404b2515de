// Stand-in for the Play In-App Review API's manager. No review dialog is shown here: a launched flow
// completes at once, as the real one does when the user was asked already.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public final class ReviewManager {
    public Task requestReviewFlow() {
        return new Task(true, new ReviewInfo());
    }

    public Task launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return new Task(true, null);
    }
}
