// Stand-in for Volley's request: a URL, a body, and the listeners of its reply or error.
package j2;

import android.util.Log;

import java.util.Collections;
import java.util.Map;

public abstract class o<T> {
    /** Sequence number in its queue. */
    public int v;
    public q_2 w;
    /** Whether the reply may come from the cache. */
    public boolean x = true;
    public k4.b_2 z = new k4.b_2();
    final String url;
    private final r_2.a_2 errorListener;

    protected o(String url, r_2.a_2 errorListener) {
        this.url = url;
        this.errorListener = errorListener;
    }

    /** Marks a step in the request's life. */
    public void c(String marker) {
        Log.v("Volley", "[" + v + "] " + marker + " " + url);
    }

    /** Extra headers to send. */
    public Map<String, String> j() {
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
