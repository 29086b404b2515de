/*
 * Volley JSON request for the chat endpoint that pairs the chat success and error listeners and
 * sends one fixed "key" header with every call.
 */
package app.listeners;

import android.util.ArrayMap;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public final class ChatRequest extends JsonObjectRequest {
    public ChatRequest(String url, JSONObject jsonRequest, ChatSuccessListener listener, ChatErrorListener errorListener) {
        super(url, jsonRequest, listener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Add headers
        ArrayMap<String, String> header_list = new ArrayMap<>();
        // A new map is returned on each call, so this single entry is the whole header set.
        header_list.put("key", "YOUR_API_KEY");
        return header_list;
    }
}
