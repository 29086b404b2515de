// Stand-in for the script engine's value.
package s4;

public interface o {
    /** The value's truth. */
    Boolean i();
}
