// Stand-in for a setting of the script engine: q holds it, a_6() reads it, z() is its value, off.
package s4;

public final class ia {
    public static final ia q = new ia();

    public ia a_6() {
        return this;
    }

    public Object z() {
        return Boolean.FALSE;
    }
}
