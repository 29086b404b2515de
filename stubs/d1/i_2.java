// Stand-in for the Navigation library's controller: a back stack of destinations whose fragments it
// shows, one at a time, in a container of the activity.
package d1;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import kotlin.collections.ArrayDeque;

public class i_2 {
    public final Context a;
    /** The graph: its destinations, the start one first. */
    public final v_2 c_4;
    public final ArrayDeque<NavBackStackEntry> g_3 = new ArrayDeque<>();
    private final FragmentActivity activity;
    private final int containerId;

    /** Shows the graph's start destination in the container. */
    public i_2(FragmentActivity activity, int containerId, v_2 graph) {
        this.a = activity;
        this.activity = activity;
        this.containerId = containerId;
        this.c_4 = graph;
        k(graph.destinations.get(0), null, null);
    }

    /** The destination with this id in the graph, or null. */
    public v_2 c(int id) {
        for (v_2 destination : c_4.destinations) {
            if (destination.id == id) {
                return destination;
            }
        }
        return null;
    }

    /** Puts a new fragment of destination on top of the back stack and shows it. */
    public void k(v_2 destination, Bundle args, b0_2 options) {
        if (options != null && options.c != -1) {
            m(options.c, options.d, false);
        }
        g_3.addLast(new NavBackStackEntry(destination, destination.newFragment(this)));
        b();
    }

    /** Back: pops the top destination and shows the one below; false when there was none. */
    public boolean popBackStack() {
        if (g_3.isEmpty() || !m(g_3.last().q.id, true, false)) {
            return false;
        }
        b();
        return true;
    }

    /**
     * Pops the destinations above the topmost one with this id, and that one too when inclusive.
     * States are not saved. False when the id is not on the stack or nothing was popped.
     */
    public boolean m(int destinationId, boolean inclusive, boolean saveState) {
        int index = g_3.size() - 1;
        while (index >= 0 && g_3.get(index).q.id != destinationId) {
            index--;
        }
        int keep = inclusive ? index : index + 1;
        if (index < 0 || keep == g_3.size()) {
            return false;
        }
        while (g_3.size() > keep) {
            activity.removeFragment(g_3.removeLast().fragment);
        }
        return true;
    }

    /** Shows the fragment of the destination on top of the back stack. */
    public void b() {
        if (!g_3.isEmpty()) {
            activity.showFragment(containerId, g_3.last().fragment);
        }
    }
}
