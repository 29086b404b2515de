/*
 * Handles the result of a restore-purchases request. Received customer info goes through
 * MainActivity.updatePremiumStatus, and then the paywall fragment, if set, gets its loading state
 * set to the activity's premium flag. An error is only logged.
 */
package app.chat;

import android.util.Log;

import com.dalvevia.food.chef.MainActivity;
import com.dalvevia.food.chef.ui.PaywallFragment;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

public final class RestorePurchasesCallback implements ReceiveCustomerInfoCallback {
    public final MainActivity activity;

    public RestorePurchasesCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onError(PurchasesError purchasesError) {
        Log.d("chat_main", "onError purchases restore");
    }

    @Override
    public final void onReceived(CustomerInfo customerInfo) {
        Log.d("chat_main", "onReceived purchases restore");
        MainActivity.updatePremiumStatus(this.activity, customerInfo);
        // The premium flag is read after updatePremiumStatus, so the paywall gets the value that
        // call leaves behind.
        PaywallFragment paywallFragment = activity.paywallFragment;
        if (paywallFragment != null) {
            paywallFragment.setLoading(activity.premium);
        }
    }
}
