package app.listeners;

import com.dalvevia.food.chef.ui.HomeFragment;

import j2.r_2;

/**
 * Error listener for chat requests, bound to the home fragment.
 */
public final class ChatErrorListener implements r_2.a_2 {
    public final HomeFragment fragment;

    public ChatErrorListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
