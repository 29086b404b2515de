/*
 * Receives the result of an interstitial ad load and records it on the activity. A loaded ad is
 * stored and wired to the activity's full-screen callback. A failure clears the stored ad and
 * raises the failure flag.
 */
package app.chat;

import android.util.Log;

import com.dalvevia.food.chef.MainActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public AdLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.d("chat_main", error.toString());
        activity.interstitialAd = null;
        activity.adLoadFailed = true;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
        // Each newly loaded ad gets the activity's shared full-screen handler, so its show and
        // dismiss events go to that handler.
        ad.setFullScreenContentCallback(activity.fullScreenCallback);
        activity.adLoadFailed = false;
        Log.i("chat_main", "onAdLoaded");
    }
}
