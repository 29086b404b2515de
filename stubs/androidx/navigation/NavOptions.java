// Stand-in for the Navigation library's options: the destination to pop up to (-1 for none), inclusively or not.
package androidx.navigation;

public final class NavOptions {
    /**
     * No single-top flag, animations or state saving, unlike the library's options.
     */
    public final int popUpToId;
    public final boolean popUpToInclusive;

    public NavOptions(int popUpTo, boolean inclusive) {
        this.popUpToId = popUpTo;
        this.popUpToInclusive = inclusive;
    }
}
