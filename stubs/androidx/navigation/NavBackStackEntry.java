// Stand-in for the Navigation library's back stack entry: a destination and the fragment showing it.
package androidx.navigation;

import androidx.fragment.app.Fragment;

public final class NavBackStackEntry {
    public final NavDestination destination;
    /**
     * The library's entry holds no fragment; here the entry has no arguments or lifecycle of its
     * own.
     */
    public final Fragment fragment;

    public NavBackStackEntry(NavDestination destination, Fragment fragment) {
        this.destination = destination;
        this.fragment = fragment;
    }
}
