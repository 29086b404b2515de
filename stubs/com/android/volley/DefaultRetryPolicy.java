// Stand-in for Volley's default retry policy: how long a request may take, tried once.
package com.android.volley;

/**
 * No retry count here; Volley's default policy retries once.
 */
public final class DefaultRetryPolicy {
    /** Milliseconds to connect, and again to read the reply. */
    public final int timeoutMs = 2500;
}
