/*
 * Click handler for the paywall's buy button: it checks which plan option is selected and starts a
 * RevenueCat purchase of the matching package, reporting the result through a
 * PurchaseResultCallback bound to MainActivity. firstPackage goes with the monthly option and
 * secondPackage with the yearly one; if neither is checked, nothing happens.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.chat.PurchaseResultCallback;

import com.dalvevia.food.chef.MainActivity;
import com.dalvevia.food.chef.ui.PaywallFragment;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.Purchases;

public final class PurchaseClickListener implements View.OnClickListener {
    public final PaywallFragment paywallFragment;
    public final Package firstPackage;
    public final Package secondPackage;

    public PurchaseClickListener(PaywallFragment paywallFragment, Package firstPackage, Package secondPackage) {
        this.paywallFragment = paywallFragment;
        this.firstPackage = firstPackage;
        this.secondPackage = secondPackage;
    }

    @Override
    public final void onClick(View v) {
        // Monthly is tested first, so it would win if both options reported checked.
        if (paywallFragment.binding.monthly.isChecked()) {
            FragmentActivity activity = paywallFragment.getActivity();
            // getActivity is null once the fragment is detached, and then the purchase is skipped;
            // the host must be a MainActivity or the cast throws ClassCastException.
            if (activity != null) {
                MainActivity mainActivity = (MainActivity) activity;
                Purchases.getSharedInstance().purchasePackage(mainActivity, firstPackage, new PurchaseResultCallback(mainActivity));
            }
        } else if (paywallFragment.binding.yearly.isChecked()) {
            FragmentActivity activity = paywallFragment.getActivity();
            if (activity != null) {
                MainActivity mainActivity = (MainActivity) activity;
                Purchases.getSharedInstance().purchasePackage(mainActivity, secondPackage, new PurchaseResultCallback(mainActivity));
            }
        }
    }
}
