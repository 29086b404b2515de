// Stand-in for Room's database configuration: context, file name, open-helper factory.
package i1;

import android.content.Context;

public final class c_2 {
    public final Context a;
    public final String b;
    public final m1.d_2.Factory c;

    public c_2(Context context, String name, m1.d_2.Factory factory) {
        this.a = context;
        this.b = name;
        this.c = factory;
    }
}
