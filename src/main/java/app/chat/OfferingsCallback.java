/*
 * Receives the store offerings and caches the current offering and its packages on the activity.
 * It then passes that offering to the paywall fragment when one is set. Errors are only logged.
 */
package app.chat;

import android.util.Log;

import com.dalvevia.food.chef.MainActivity;
import com.dalvevia.food.chef.ui.PaywallFragment;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;

public final class OfferingsCallback implements ReceiveOfferingsCallback {
    public final MainActivity activity;

    public OfferingsCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onError(PurchasesError purchasesError) {
        Log.d("chat_main", "onError");
    }

    @Override
    public final void onReceived(Offerings offerings) {
        Log.d("chat_main", "onReceived");
        this.activity.currentOffering = offerings.getCurrent();
        Offering offering = this.activity.currentOffering;
        // With no current offering, currentOffering becomes null but availablePackages keeps its
        // earlier list.
        if (offering != null) {
            this.activity.availablePackages = offering.getAvailablePackages();
            PaywallFragment paywallFragment = this.activity.paywallFragment;
            // If no paywall fragment is set, the offering is kept only in the activity fields.
            if (paywallFragment != null) {
                paywallFragment.showOfferings(this.activity.currentOffering);
            }
        }
    }
}
