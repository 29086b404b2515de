// Stand-in for the Mobile Ads SDK's interstitial load callback.
package p3;

import f3.j_2;

public abstract class b_2 {
    /** The load failed. */
    public void d(j_2 error) {
    }

    /** The ad, a p3.a_2, loaded. */
    public void g(Object ad) {
    }
}
