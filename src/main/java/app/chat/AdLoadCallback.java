package app.chat;

import android.util.Log;

import com.dalvevia.food.chef.MainActivity;

import f3.j_2;

public final class AdLoadCallback extends p3.b_2 {
    public final MainActivity activity;

    public AdLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void d(j_2 error) {
        Log.d("chat_main", error.toString());
        // On failure no old interstitial is kept, and adLoadFailed records the failed attempt.
        activity.interstitialAd = null;
        activity.adLoadFailed = true;
    }

    @Override
    public final void g(Object obj) {
        p3.a_2 ad = (p3.a_2) obj;
        activity.interstitialAd = ad;
        // Each newly loaded ad gets the activity's full-screen callback attached.
        ad.c(activity.fullScreenCallback);
        activity.adLoadFailed = false;
        Log.i("chat_main", "onAdLoaded");
    }
}
