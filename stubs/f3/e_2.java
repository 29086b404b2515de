// Stand-in for the Mobile Ads SDK's ad request and its builder; they carry nothing here.
package f3;

public final class e_2 {
    public e_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
