// Stand-in for the view-binding helper that finds a child view by id.
package androidx.viewbinding;

import android.view.View;

public final class ViewBindings {
    /** The view with this id in the tree below view, or null. */
    public static View findChildViewById(View view, int id) {
        // May return view itself, unlike the library, which searches only its children.
        return view.findViewById(id);
    }
}
