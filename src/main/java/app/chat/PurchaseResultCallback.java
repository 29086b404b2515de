/*
 * Handles the end of a purchase flow. On error, it logs the error and a message chosen by its code
 * and changes nothing else. On completion, it marks the activity premium, puts the paywall
 * fragment into its loading state and sets the home screen's market button to match the premium
 * flag.
 */
package app.chat;

import android.util.Log;
import android.view.View;

import com.dalvevia.food.chef.MainActivity;
import com.dalvevia.food.chef.ui.HomeFragment;
import com.dalvevia.food.chef.ui.PaywallFragment;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.PurchasesErrorCode;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.models.StoreTransaction;

import databinding.FragmentHomeBinding;

public final class PurchaseResultCallback implements PurchaseCallback {
    public final MainActivity activity;

    public PurchaseResultCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onError(PurchasesError purchasesError, boolean userCancelled) {
        Log.d("chat_main", "purchase onError");
        Log.d("chat_main", purchasesError.toString());
        // Only two error codes get a specific message. Every other code, a user cancellation
        // included, logs the generic text, and userCancelled is not read.
        Log.d("chat_main", purchasesError.getCode() == PurchasesErrorCode.PurchaseNotAllowedError ? "Purchases not allowed on this device." : purchasesError.getCode() == PurchasesErrorCode.PurchaseInvalidError ? "Purchase invalid, check payment source." : "purchase error!");
    }

    @Override
    public final void onCompleted(StoreTransaction storeTransaction, CustomerInfo customerInfo) {
        Log.d("chat_main", "purchase onCompleted");
        Log.d("chat_main", "Premium oldunuz! Tebrikler!");
        // Set before the UI steps, so the premium value read below is true on this path and the
        // button ends up hidden.
        this.activity.premium = true;
        PaywallFragment paywallFragment = this.activity.paywallFragment;
        if (paywallFragment != null) {
            // Passes a fixed true here, while the restore callback passes the premium flag.
            paywallFragment.setLoading(true);
        }
        HomeFragment homeFragment = this.activity.homeFragment;
        if (homeFragment != null) {
            boolean premium = activity.premium;
            Log.d("chat_hf", premium ? "hideSubscribeBanner" : "showSubscribeBanner");
            FragmentHomeBinding homeBinding = homeFragment.binding;
            // The banner is hidden; with a null binding only the log happens.
            if (homeBinding != null) {
                homeBinding.btnMarket.setVisibility(premium ? View.GONE : View.VISIBLE);
            }
        }
    }
}
