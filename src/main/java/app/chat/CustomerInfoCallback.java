/*
 * Handles the answer to a subscription check. On success, the received customer info is passed to
 * MainActivity.updatePremiumStatus for the held activity. On error, only a debug line is logged
 * and the activity's state stays as it was.
 */
package app.chat;

import android.util.Log;

import com.dalvevia.food.chef.MainActivity;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

public final class CustomerInfoCallback implements ReceiveCustomerInfoCallback {
    public final MainActivity activity;

    public CustomerInfoCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onError(PurchasesError purchasesError) {
        Log.d("chat_main", "checkMySubscription onError");
    }

    @Override
    public final void onReceived(CustomerInfo customerInfo) {
        Log.d("chat_main", "checkMySubscription onReceived");
        MainActivity.updatePremiumStatus(this.activity, customerInfo);
    }
}
