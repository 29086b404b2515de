// Stand-in for Volley's default retry policy: how long a request may take, tried once.
package k4;

public final class b_2 {
    /** Milliseconds to connect, and again to read the reply. */
    public final int timeoutMs = 2500;
}
