// Stand-in for a supplier of one value.
package x4;

public interface h1_2 {
    Object a_6();
}
