// Stand-in for Room's database: the generated <class>_Impl makes its open helper, and the file
// opens on first use.
package androidx.room;

import android.content.Context;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class RoomDatabase {
    /** The open database, set by the generated code when it opens. */
    public SupportSQLiteDatabase mDatabase;
    /** Callbacks told when the database opens; null as none are added. */
    public List<Callback> mCallbacks;
    InvalidationTracker invalidationTracker;
    SupportSQLiteOpenHelper openHelper;
    boolean allowMainThreadQueries;

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();

    public abstract Set<Class<Object>> getRequiredAutoMigrationSpecs();

    public abstract List getAutoMigrations(LinkedHashMap autoMigrationSpecs);

    /** Sets up change tracking on the opened database; no table here is observed. */
    public final void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    }

    /** The database, opened on first use. */
    public final SupportSQLiteDatabase getWritableDatabase() {
        if (!allowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
        return openHelper.getWritableDatabase();
    }

    /** Closes the database file. */
    public void close() {
        openHelper.close();
    }

    /**
     * Only onOpen exists here; Room's callback is also told onCreate and destructive migrations.
     */
    public abstract static class Callback {
        /** The database opened. */
        public void onOpen(SupportSQLiteDatabase db) {
        }
    }

    public static final class Builder<T extends RoomDatabase> {
        private boolean allowMainThreadQueries;
        private final Context context;
        private final Class<T> klass;
        private final String name;

        Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /** Allows queries on the main thread. */
        public Builder<T> allowMainThreadQueries() {
            allowMainThreadQueries = true;
            return this;
        }

        /** Builds the generated klass_Impl. */
        public T build() {
            T database;
            try {
                // For a nested class this looks up Outer$Inner_Impl, while Room looks for
                // Outer_Inner_Impl.
                database = klass.cast(Class.forName(klass.getName() + "_Impl").getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot find implementation for " + klass.getName(), e);
            }
            database.openHelper = database.createOpenHelper(new DatabaseConfiguration(context, name, new SupportSQLiteOpenHelper.Factory()));
            database.invalidationTracker = database.createInvalidationTracker();
            // getRequiredTypeConverters, getRequiredAutoMigrationSpecs and getAutoMigrations are
            // never called here, while Room asks for them while setting the database up.
            database.allowMainThreadQueries = allowMainThreadQueries;
            return database;
        }
    }
}
