/*
 * Click handler that asks RevenueCat's shared Purchases instance to restore the user's earlier
 * purchases, with the outcome reported through a RestorePurchasesCallback tied to MainActivity;
 * nothing happens when the fragment has no activity.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.chat.RestorePurchasesCallback;

import com.dalvevia.food.chef.MainActivity;
import com.dalvevia.food.chef.ui.PaywallFragment;
import com.revenuecat.purchases.Purchases;

public final class RestorePurchasesClickListener implements View.OnClickListener {
    public final PaywallFragment paywallFragment;

    public RestorePurchasesClickListener(PaywallFragment paywallFragment) {
        this.paywallFragment = paywallFragment;
    }

    @Override
    public final void onClick(View v) {
        FragmentActivity activity = paywallFragment.getActivity();
        if (activity != null) {
            // The host activity must be a MainActivity or this cast throws ClassCastException.
            MainActivity mainActivity = (MainActivity) activity;
            Purchases.getSharedInstance().restorePurchases(new RestorePurchasesCallback(mainActivity));
        }
    }
}
