// Stand-in for the Play In-App Review API's review info: a ticket for one review flow.
package h6;

public final class b_2 {
}
