// Stand-in for the Mobile Ads SDK's interstitial: loads for an ad unit, shows once over the activity
// as a full-screen dialog, and is dismissed when the user taps it or goes back.
package p3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import f3.FullScreenContentCallback;
import f3.j_2;

public final class a_2 {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    private a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad; the callback hears of it on the main thread. */
    public static void b(Context context, String adUnitId, f3.e_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.d(new j_2(1, "Invalid request: no ad unit id"));
            } else {
                loadCallback.g(new a_2(adUnitId));
            }
        });
    }

    public void c(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        if (shown) {
            callback.onAdFailedToShowFullScreenContent(new j_2(3, "The ad has already been shown."));
            return;
        }
        shown = true;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView ad = new TextView(activity);
        ad.setText("Ad " + adUnitId + "\nTap to close");
        ad.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> callback.onAdDismissedFullScreenContent());
        dialog.show();
        callback.onAdShowedFullScreenContent();
    }
}
