// Stand-in for Room's entry point.
package androidx.room;

import android.content.Context;

public final class Room {
    /** A builder of the database klass, kept in the file of this name. */
    public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> klass, String name) {
        // The name is not checked here; Room rejects a missing or blank name.
        return new RoomDatabase.Builder<>(context, klass, name);
    }
}
