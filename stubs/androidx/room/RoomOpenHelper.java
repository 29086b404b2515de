// Stand-in for Room's open helper callback: creates, checks and migrates the schema through the
// generated delegate.
package androidx.room;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class RoomOpenHelper extends SupportSQLiteOpenHelper.Callback {
    private final Delegate delegate;
    private final String identityHash;
    private final String legacyHash;

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // Unlike Room, which writes the identity hash into room_master_table as soon as the tables
        // are made, this stub leaves that to onOpen, which first checks the new tables through
        // onValidateSchema.
        delegate.createAllTables(db);
        delegate.onCreate(db);
    }

    /** No migrations are declared, so the tables are made again. */
    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        // Every version change drops and remakes all tables here, and the configuration is
        // ignored; Room does so only when destructive migration is allowed, and otherwise throws
        // for a missing migration.
        delegate.onPreMigrate(db);
        delegate.dropAllTables(db);
        delegate.createAllTables(db);
        delegate.onPostMigrate();
    }

    /**
     * Checks the identity hash that Room wrote; a file without room_master_table is checked table by
     * table through the delegate's onValidateSchema, then marked with the hash.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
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
            ValidationResult result = delegate.onValidateSchema(db);
            if (!result.isValid) {
                throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.expectedFoundMsg);
            }
            delegate.onPostMigrate();
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{identityHash});
        }
        delegate.onOpen(db);
    }

    /** The generated schema code. */
    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        /** Creates the tables. */
        public abstract void createAllTables(SupportSQLiteDatabase db);

        /** Drops the tables. */
        public abstract void dropAllTables(SupportSQLiteDatabase db);

        /** The database was created. */
        public abstract void onCreate(SupportSQLiteDatabase db);

        /** The database opened. */
        public abstract void onOpen(SupportSQLiteDatabase db);

        /** After a migration. */
        public abstract void onPostMigrate();

        /** Before a migration. */
        public abstract void onPreMigrate(SupportSQLiteDatabase db);

        /** Compares the tables found with the ones expected. */
        public abstract ValidationResult onValidateSchema(SupportSQLiteDatabase db);
    }

    /** The result of the schema check. */
    public static final class ValidationResult {
        public final String expectedFoundMsg;
        public final boolean isValid;

        public ValidationResult(String expectedFoundMsg, boolean isValid) {
            this.expectedFoundMsg = expectedFoundMsg;
            this.isValid = isValid;
        }
    }
}
