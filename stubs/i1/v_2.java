// Stand-in for Room's open helper callback: creates, checks and migrates the schema through the
// generated delegate.
package i1;

import android.database.Cursor;

public class v_2 extends m1.d_2.Callback {
    private final a_2 delegate;
    private final String identityHash;
    private final String legacyHash;

    public v_2(c_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(n1.c_2 db) {
        delegate.a(db);
        delegate.c(db);
    }

    /** No migrations are declared, so the tables are made again. */
    @Override
    public void onUpgrade(n1.c_2 db, int oldVersion, int newVersion) {
        delegate.f(db);
        delegate.b(db);
        delegate.a(db);
        delegate.e();
    }

    /**
     * Checks the identity hash that Room wrote; a file without room_master_table is checked table by
     * table through the delegate's g, then marked with the hash.
     */
    @Override
    public void onOpen(n1.c_2 db) {
        boolean hasMasterTable;
        try (Cursor cursor = db.query("SELECT 1 FROM sqlite_master WHERE type = ? AND name = ?", new String[]{"table", "room_master_table"})) {
            hasMasterTable = cursor.moveToFirst();
        }
        if (hasMasterTable) {
            String found = null;
            try (Cursor cursor = db.query("SELECT identity_hash FROM room_master_table WHERE id = ? LIMIT 1", new String[]{"42"})) {
                if (cursor.moveToFirst()) {
                    found = cursor.getString(0);
                }
            }
            if (!identityHash.equals(found) && !legacyHash.equals(found)) {
                throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number. Expected identity hash: " + identityHash + ", found: " + found);
            }
        } else {
            b_2 result = delegate.g(db);
            if (!result.isValid) {
                throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.expectedFoundMsg);
            }
            delegate.e();
            db.h("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{identityHash});
        }
        delegate.d(db);
    }

    /** The generated schema code. */
    public abstract static class a_2 {
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        /** Creates the tables. */
        public abstract void a(n1.c_2 db);

        /** Drops the tables. */
        public abstract void b(n1.c_2 db);

        /** The database was created. */
        public abstract void c(n1.c_2 db);

        /** The database opened. */
        public abstract void d(n1.c_2 db);

        /** After a migration. */
        public abstract void e();

        /** Before a migration. */
        public abstract void f(n1.c_2 db);

        /** Compares the tables found with the ones expected. */
        public abstract b_2 g(n1.c_2 db);
    }

    /** The result of the schema check. */
    public static final class b_2 {
        public final String expectedFoundMsg;
        public final boolean isValid;

        public b_2(String expectedFoundMsg, boolean isValid) {
            this.expectedFoundMsg = expectedFoundMsg;
            this.isValid = isValid;
        }
    }
}
