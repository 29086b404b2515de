package app.listeners;

import com.dalvevia.food.chef.ui.HomeFragment;

import j2.r_2;

import org.json.JSONObject;

/**
 * Response listener for chat requests, bound to the home fragment.
 */
public final class ChatSuccessListener implements r_2.b_2<JSONObject> {
    public final HomeFragment fragment;

    public ChatSuccessListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
