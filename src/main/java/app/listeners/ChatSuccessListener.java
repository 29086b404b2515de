/*
 * Volley success callback that passes a chat reply to HomeFragment.handleChatResponse, but only
 * while the fragment still has its view binding. A reply whose JSON handling throws is logged and
 * ends the loading state.
 */
package app.listeners;

import com.dalvevia.food.chef.ui.HomeFragment;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChatSuccessListener implements Response.Listener<JSONObject> {
    public final HomeFragment fragment;

    public ChatSuccessListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(JSONObject response) {
        // handleChatResponse needs the view, so a reply that comes after it is gone is dropped.
        if (fragment.binding == null) {
            return;
        }
        try {
            HomeFragment.handleChatResponse(fragment, response);
        } catch (JSONException e) {
            Log.d("chat_hf", "JSONException response!");
            // Stopping the loading state here keeps the disabled input and the animation from
            // being left running after a failed parse.
            fragment.stopLoading();
        }
    }
}
