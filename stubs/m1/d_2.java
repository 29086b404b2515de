// Stand-in for the SQLite support library's open helper, over Android's SQLiteOpenHelper.
package m1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class d_2 {
    private final SQLiteOpenHelper helper;

    public d_2(b_2 configuration) {
        Callback callback = configuration.callback;
        helper = new SQLiteOpenHelper(configuration.context, configuration.name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(new n1.c_2(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(new n1.c_2(db), oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(new n1.c_2(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(new n1.c_2(db));
            }
        };
    }

    public n1.c_2 getWritableDatabase() {
        return new n1.c_2(helper.getWritableDatabase());
    }

    public void close() {
        helper.close();
    }

    /** What the helper opens: context, file name, callback. */
    public static final class b_2 {
        final Context context;
        final String name;
        final Callback callback;

        public b_2(Context context, String name, Callback callback, boolean useNoBackupDirectory) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }

    /** Told when the file is created, opened, or has another version. */
    public abstract static class Callback {
        public final int version;

        protected Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(n1.c_2 db);

        public abstract void onUpgrade(n1.c_2 db, int oldVersion, int newVersion);

        public abstract void onOpen(n1.c_2 db);
    }

    public static class Factory {
        public d_2 c(b_2 configuration) {
            return new d_2(configuration);
        }
    }
}
