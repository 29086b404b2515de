// Stand-in for the Mobile Ads SDK's full-screen callback: an ad showed, was dismissed, or failed to show.
package f3;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(j_2 error) {
    }
}
