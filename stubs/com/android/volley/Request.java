// Stand-in for Volley's request: a URL, a body, and the listeners of its reply or error.
package com.android.volley;

import android.util.Log;

import java.util.Collections;
import java.util.Map;

public abstract class Request<T> {
    /** Sequence number in its queue. */
    public int mSequence;
    public RequestQueue mRequestQueue;
    /** Whether the reply may come from the cache. */
    public boolean mShouldCache = true;
    public DefaultRetryPolicy mRetryPolicy = new DefaultRetryPolicy();
    final String url;
    private final Response.ErrorListener errorListener;

    protected Request(String url, Response.ErrorListener errorListener) {
        this.url = url;
        this.errorListener = errorListener;
    }

    /** Marks a step in the request's life. */
    public void addMarker(String marker) {
        // Logs every marker at verbose level; Volley records markers only when its debug marker
        // log is on.
        Log.v("Volley", "[" + mSequence + "] " + marker + " " + url);
    }

    /** Extra headers to send. */
    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    /** The body, or null for a GET. */
    public byte[] getBody() {
        return null;
    }

    protected abstract T parseNetworkResponse(byte[] data) throws Exception;

    protected abstract void deliverResponse(T response);

    void deliverError(VolleyError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
