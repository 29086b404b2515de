// Stand-in for the Play In-App Review API's manager. No review dialog is shown here: a launched flow
// completes at once, as the real one does when the user was asked already.
package h6;

import android.app.Activity;

import a5.i_2;

public final class ReviewManager {
    public i_2 requestReviewFlow() {
        return new i_2(true, new b_2());
    }

    public i_2 launchReviewFlow(Activity activity, b_2 reviewInfo) {
        return new i_2(true, null);
    }
}
