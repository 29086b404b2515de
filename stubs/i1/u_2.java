// Stand-in for Room's database: the generated <class>_Impl makes its open helper, and the file
// opens on first use.
package i1;

import android.content.Context;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class u_2 {
    /** The open database, set by the generated code when it opens. */
    public n1.c_2 a;
    /** Callbacks told when the database opens; null as none are added. */
    public List<Callback> f;
    i_2 invalidationTracker;
    m1.d_2 openHelper;
    boolean allowMainThreadQueries;

    public abstract m1.d_2 e(c_2 configuration);

    public abstract i_2 d();

    public abstract Map<Class<?>, List<Class<?>>> i();

    public abstract Set<Class<Object>> h();

    public abstract List f(LinkedHashMap autoMigrationSpecs);

    /** Sets up change tracking on the opened database; no table here is observed. */
    public final void k(n1.c_2 db) {
    }

    /** The database, opened on first use. */
    public final n1.c_2 getWritableDatabase() {
        if (!allowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
        return openHelper.getWritableDatabase();
    }

    /** Closes the database file. */
    public void close() {
        openHelper.close();
    }

    public abstract static class Callback {
        /** The database opened. */
        public void a(n1.c_2 db) {
        }
    }

    public static final class a_2<T extends u_2> {
        /** Allows queries on the main thread. */
        public boolean j;
        private final Context context;
        private final Class<T> klass;
        private final String name;

        a_2(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /** Builds the generated klass_Impl. */
        public T b() {
            T database;
            try {
                database = klass.cast(Class.forName(klass.getName() + "_Impl").getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot find implementation for " + klass.getName(), e);
            }
            database.openHelper = database.e(new c_2(context, name, new m1.d_2.Factory()));
            database.invalidationTracker = database.d();
            database.allowMainThreadQueries = j;
            return database;
        }
    }
}
