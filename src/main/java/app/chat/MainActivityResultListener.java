package app.chat;

import a5.i_2;

import com.dalvevia.food.chef.MainActivity;

public final class MainActivityResultListener implements a5.d_2 {
    public final MainActivity activity;

    public MainActivityResultListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void b(i_2 task) {
        // Only a successful task replaces reviewInfo; a failed one leaves the earlier value in
        // place.
        if (task.m()) {
            activity.reviewInfo = (h6.b_2) task.j();
        }
    }
}
