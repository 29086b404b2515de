// Stand-in for Volley's response listeners.
package com.android.volley;

/**
 * Volley's Response also holds the parsed result or the error.
 */
public final class Response {
    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
