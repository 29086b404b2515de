// Stand-in for Volley's response listeners.
package j2;

public final class r_2 {
    public interface b_2<T> {
        void onResponse(T response);
    }

    public interface a_2 {
        void onErrorResponse(VolleyError error);
    }
}
