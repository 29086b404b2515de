/*
 * Scrolls the chat list to its newest message whenever the chat box gains focus, by posting a mode
 * 0 ScrollOrCancelRunnable to the RecyclerView's message queue.
 */
package app.listeners;

import android.view.View;

import com.dalvevia.food.chef.ui.HomeFragment;

public final class HomeFocusChangeListener implements View.OnFocusChangeListener {
    public final HomeFragment fragment;

    public HomeFocusChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            fragment.binding.chatRecyclerView.post(new ScrollOrCancelRunnable(0, fragment));
        }
    }
}
