// Stand-in for the Navigation library's back stack entry: a destination and the fragment showing it.
package d1;

import androidx.fragment.app.Fragment;

public final class NavBackStackEntry {
    public final v_2 q;
    public final Fragment fragment;

    public NavBackStackEntry(v_2 destination, Fragment fragment) {
        this.q = destination;
        this.fragment = fragment;
    }
}
