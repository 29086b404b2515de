// Stand-in for Room's database utilities.
package d;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class e_2 {
    /** Drops the triggers that Room keeps its full-text search tables in step with. */
    public static void d(n1.c_2 db) {
        List<String> triggers = new ArrayList<>();
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = ?", new String[]{"trigger"})) {
            while (cursor.moveToNext()) {
                triggers.add(cursor.getString(0));
            }
        }
        for (String trigger : triggers) {
            if (trigger.startsWith("room_fts_content_sync_")) {
                db.h("DROP TRIGGER IF EXISTS `" + trigger + "`");
            }
        }
    }
}
