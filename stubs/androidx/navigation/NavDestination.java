// Stand-in for the Navigation library's destination: a fragment screen with at most one action, or a
// graph of such destinations.
package androidx.navigation;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class NavDestination {
    public final int id;
    /** The fragment that shows this destination; null for a graph. */
    public final Class<? extends Fragment> fragmentClass;
    /** A graph's destinations, the start one first. */
    public final List<NavDestination> destinations = new ArrayList<>();
    public NavAction action;

    public NavDestination(int id, Class<? extends Fragment> fragmentClass) {
        this.id = id;
        this.fragmentClass = fragmentClass;
    }

    /** This destination's action, or null. */
    public NavAction getAction() {
        // Takes no id, unlike the library's getAction(id), which looks the id up among this
        // destination's actions and then its parents'.
        return action;
    }

    Fragment newFragment(NavController navController) {
        try {
            Fragment fragment = fragmentClass.getDeclaredConstructor().newInstance();
            fragment.navController = navController;
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + fragmentClass, e);
        }
    }

    @Override
    public String toString() {
        return "Destination(0x" + Integer.toHexString(id) + ") "
                + (fragmentClass == null ? "graph" : fragmentClass.getSimpleName());
    }

    public static final class Companion {
        /** The resource name of id, or the number where it names no resource. */
        public static String getDisplayName(Context context, int id) {
            try {
                // The library returns the number at once for ids below 0x01000000 without asking
                // the resources.
                return context.getResources().getResourceName(id);
            } catch (Resources.NotFoundException e) {
                return String.valueOf(id);
            }
        }
    }
}
