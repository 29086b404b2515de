// Stand-in for Room's invalidation tracker. This app observes no table, so it holds nothing.
package androidx.room;

import java.util.Map;
import java.util.Set;

public final class InvalidationTracker {
    /**
     * The table names are dropped, so no observer could be told of changes, unlike Room.
     */
    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tableNames) {
    }
}
