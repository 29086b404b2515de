// Stand-in for the Mobile Ads SDK's ad request and its builder; they carry nothing here.
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    /**
     * This Builder has no build method; the SDK makes requests through Builder.build().
     */
    public static final class Builder {
    }
}
