// Stand-in for Room's migration type; this app declares no migrations.
package androidx.room.migration;

/**
 * Empty here, unlike Room's, which holds a start and end version and a migrate method.
 */
public abstract class Migration {
}
