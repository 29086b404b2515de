// Stand-in for the RecyclerView library's linear layout: orientation and stacking from the end.
package androidx.recyclerview.widget;

import android.widget.LinearLayout;

public class LinearLayoutManager {
    public static final int VERTICAL = LinearLayout.VERTICAL;

    final int orientation;
    boolean stackFromEnd;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    /** With true, rows fill the view from its bottom. */
    public void setStackFromEnd(boolean stackFromEnd) {
        // Read only when the manager is handed to RecyclerView.setLayoutManager, so later changes
        // do not show, unlike the library.
        this.stackFromEnd = stackFromEnd;
    }
}
