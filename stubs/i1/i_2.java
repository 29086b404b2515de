// Stand-in for Room's invalidation tracker. This app observes no table, so it holds nothing.
package i1;

import java.util.Map;
import java.util.Set;

public final class i_2 {
    public i_2(u_2 database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tableNames) {
    }
}
