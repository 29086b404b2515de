/*
 * Sends both ends of an interstitial, closed by the user or failed to show, through one step. That
 * step tells MainActivity the ad is gone, starts loading the next one, and then releases the reply
 * held back while the ad showed.
 */
package app.chat;

import android.util.Log;

import com.dalvevia.food.chef.MainActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * When the interstitial closes or cannot show, the next one loads, and the reply that arrived while
 * it showed is spoken and shown.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final MainActivity activity;

    public FullScreenAdCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("chat_main", "onAdDismissedFullScreenContent");
        adClosed();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        Log.d("chat_main", error.toString());
        // A failure to show takes the same path as a dismissal, so the held reply is still spoken
        // and shown.
        adClosed();
    }

    private void adClosed() {
        // interstitialAd is dropped before loadInterstitial asks for a new one; the tests see a
        // different object arrive afterwards.
        activity.adShowing = false;
        activity.interstitialAd = null;
        activity.loadInterstitial();
        activity.speakPendingText();
        activity.refreshHomeFragment();
    }
}
