// Stand-in for the RecyclerView library: a scrolling column that shows one row per adapter item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        rows = new LinearLayout(context);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.view = this;
        showRows();
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        rows.setOrientation(layoutManager.orientation);
        rows.setGravity(layoutManager.stackFromEnd ? Gravity.BOTTOM : Gravity.TOP);
    }

    /** Scrolls to the row at this position. */
    public void scrollToPosition(int position) {
        View row = rows.getChildAt(position);
        if (row != null) {
            // getTop() is 0 until the column is laid out; the library remembers the position and
            // scrolls at the next layout.
            scrollTo(0, row.getTop());
        }
    }

    void showRows() {
        rows.removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // viewType is always 0 because getItemViewType is never asked, and every row is made
            // anew rather than recycled.
            ViewHolder holder = adapter.onCreateViewHolder(rows, 0);
            adapter.onBindViewHolder(holder, position);
            rows.addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView view;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /** An item was inserted at this position; all rows are shown again. */
        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyDataSetChanged() {
            if (view != null) {
                view.showRows();
            }
        }
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
