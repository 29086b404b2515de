// Stand-in for Room's migration type; this app declares no migrations.
package j1;

public abstract class a_2 {
}
