// Stand-in for Volley's error: why a request failed.
package com.android.volley;

/**
 * No networkResponse here, unlike Volley's, which keeps the failed reply.
 */
public class VolleyError extends Exception {
    public VolleyError(String message, Throwable cause) {
        super(message, cause);
    }
}
