// Stand-in for the Navigation library's controller: a back stack of destinations whose fragments it
// shows, one at a time, in a container of the activity.
package androidx.navigation;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import kotlin.collections.ArrayDeque;

public class NavController {
    public final Context context;
    /** The graph: its destinations, the start one first. */
    public final NavDestination graph;
    public final ArrayDeque<NavBackStackEntry> backQueue = new ArrayDeque<>();
    private final FragmentActivity activity;
    private final int containerId;

    /** Shows the graph's start destination in the container. */
    public NavController(FragmentActivity activity, int containerId, NavDestination graph) {
        this.context = activity;
        this.activity = activity;
        this.containerId = containerId;
        this.graph = graph;
        // The start destination shows at construction; the library's controller shows nothing
        // until a graph is set.
        navigate(graph.destinations.get(0), null, null);
    }

    /** The destination with this id in the graph, or null. */
    public NavDestination findDestination(int id) {
        for (NavDestination destination : graph.destinations) {
            if (destination.id == id) {
                return destination;
            }
        }
        return null;
    }

    /** Puts a new fragment of destination on top of the back stack and shows it. */
    public void navigate(NavDestination destination, Bundle args, NavOptions options) {
        if (options != null && options.popUpToId != -1) {
            popBackStackInternal(options.popUpToId, options.popUpToInclusive, false);
        }
        // args is ignored, so the new fragment gets no arguments; the library hands them to the
        // destination.
        backQueue.addLast(new NavBackStackEntry(destination, destination.newFragment(this)));
        dispatchOnDestinationChanged();
    }

    /** Back: pops the top destination and shows the one below; false when there was none. */
    public boolean popBackStack() {
        if (backQueue.isEmpty() || !popBackStackInternal(backQueue.last().destination.id, true, false)) {
            return false;
        }
        dispatchOnDestinationChanged();
        return true;
    }

    /**
     * Pops the destinations above the topmost one with this id, and that one too when inclusive.
     * States are not saved. False when the id is not on the stack or nothing was popped.
     */
    public boolean popBackStackInternal(int destinationId, boolean inclusive, boolean saveState) {
        int index = backQueue.size() - 1;
        while (index >= 0 && backQueue.get(index).destination.id != destinationId) {
            index--;
        }
        int keep = inclusive ? index : index + 1;
        if (index < 0 || keep == backQueue.size()) {
            return false;
        }
        while (backQueue.size() > keep) {
            activity.removeFragment(backQueue.removeLast().fragment);
        }
        return true;
    }

    /** Shows the fragment of the destination on top of the back stack. */
    public void dispatchOnDestinationChanged() {
        // Only the fragment is shown and no destination-changed listeners are told, unlike the
        // library.
        if (!backQueue.isEmpty()) {
            activity.showFragment(containerId, backQueue.last().fragment);
        }
    }
}
