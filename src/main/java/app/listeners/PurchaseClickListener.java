package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.chat.PurchaseResultCallback;

import com.dalvevia.food.chef.MainActivity;
import com.dalvevia.food.chef.ui.PaywallFragment;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.Purchases;

/**
 * Buys the package for the checked plan: the first option buys the first package and the second
 * option the second. With neither checked, nothing happens.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final PaywallFragment paywallFragment;
    public final Package firstPackage;
    public final Package secondPackage;

    public PurchaseClickListener(PaywallFragment paywallFragment, Package pkg, Package pkg2) {
        this.paywallFragment = paywallFragment;
        this.firstPackage = pkg;
        this.secondPackage = pkg2;
    }

    @Override
    public final void onClick(View v) {
        // The first option wins if both are checked. Without an activity, no purchase starts.
        if (paywallFragment.binding.monthly.isChecked()) {
            FragmentActivity activity = paywallFragment.getActivity();
            if (activity != null) {
                MainActivity mainActivity = (MainActivity) activity;
                Purchases sharedInstance = Purchases.getSharedInstance();
                sharedInstance.purchasePackage(mainActivity, firstPackage, new PurchaseResultCallback(mainActivity));
            }
        } else if (paywallFragment.binding.yearly.isChecked()) {
            FragmentActivity activity2 = paywallFragment.getActivity();
            if (activity2 != null) {
                MainActivity mainActivity2 = (MainActivity) activity2;
                Purchases sharedInstance2 = Purchases.getSharedInstance();
                sharedInstance2.purchasePackage(mainActivity2, secondPackage, new PurchaseResultCallback(mainActivity2));
            }
        }
    }
}
