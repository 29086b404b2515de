// Stand-in for the Navigation library's fragment host: finds the controller that shows a fragment.
package androidx.navigation.fragment;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavController;

public final class NavHostFragment {
    public static NavController findNavController(Fragment fragment) {
        // Only the fragment's own field is read; the library also searches parent fragments and
        // the view tree.
        if (fragment.navController == null) {
            throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
        }
        return fragment.navController;
    }
}
