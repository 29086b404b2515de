// Stand-in for the Navigation library's options: the destination to pop up to (-1 for none), inclusively or not.
package d1;

public final class b0_2 {
    public final int c;
    public final boolean d;

    public b0_2(int popUpTo, boolean inclusive) {
        this.c = popUpTo;
        this.d = inclusive;
    }
}
