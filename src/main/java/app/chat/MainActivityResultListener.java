/*
 * Stores the result of a finished review-info request on the activity. A failed task leaves
 * activity.reviewInfo untouched, so any earlier value stays and no error is surfaced.
 */
package app.chat;

import com.dalvevia.food.chef.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

public final class MainActivityResultListener implements OnCompleteListener {
    public final MainActivity activity;

    public MainActivityResultListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            activity.reviewInfo = (ReviewInfo) task.getResult();
        }
    }
}
