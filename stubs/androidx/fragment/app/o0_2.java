// Stand-in for the script engine's scope. The values given here are literals, so each evaluates
// to itself, and a missing one to undefined.
package androidx.fragment.app;

import s4.g_2;
import s4.o;

public final class o0_2 {
    public o m(o value) {
        return value == null ? g_2.UNDEFINED : value;
    }
}
