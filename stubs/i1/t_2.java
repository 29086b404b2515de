// Stand-in for Room's entry point.
package i1;

import android.content.Context;

public final class t_2 {
    /** A builder of the database klass, kept in the file of this name. */
    public static <T extends u_2> u_2.a_2<T> d(Context context, Class<T> klass, String name) {
        return new u_2.a_2<>(context, klass, name);
    }
}
