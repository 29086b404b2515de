// Stand-in for the SQLite support library's open database, over Android's SQLiteDatabase.
package androidx.sqlite.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public final class SupportSQLiteDatabase {
    private final SQLiteDatabase db;

    public SupportSQLiteDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    /** Runs one statement that returns no rows. */
    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        db.execSQL(sql, bindArgs);
    }

    public Cursor query(String sql, String[] args) {
        return db.rawQuery(sql, args);
    }

    /**
     * Returns Android's own SQLiteStatement, where the library gives a SupportSQLiteStatement.
     */
    public SQLiteStatement compileStatement(String sql) {
        return db.compileStatement(sql);
    }
}
