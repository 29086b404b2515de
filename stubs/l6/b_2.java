// Stand-in for the view-binding helper that finds a child view by id.
package l6;

import android.view.View;

public final class b_2 {
    /** The view with this id in the tree below view, or null. */
    public static View f(View view, int id) {
        return view.findViewById(id);
    }
}
