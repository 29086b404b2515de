// Stand-in for the script engine's undefined value, also the result of a step that failed.
package s4;

public final class g_2 implements o {
    public static final g_2 UNDEFINED = new g_2();

    private g_2() {
    }

    @Override
    public Boolean i() {
        return false;
    }
}
