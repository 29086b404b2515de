/*
 * Volley error callback for a chat request: it logs the error message under the chat_hf tag and
 * tells the owning HomeFragment to stop its loading state.
 */
package app.listeners;

import com.dalvevia.food.chef.ui.HomeFragment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ChatErrorListener implements Response.ErrorListener {
    public final HomeFragment fragment;

    public ChatErrorListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.d("chat_hf", "chat error: " + error.getMessage());
        this.fragment.stopLoading();
    }
}
