/*
 * Click handler for the paywall's back control: it pops the top entry off the navigation back
 * stack of the controller hosting the PaywallFragment, so the previous screen shows again.
 */
package app.listeners;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.dalvevia.food.chef.ui.PaywallFragment;

public final class PaywallBackClickListener implements View.OnClickListener {
    public final PaywallFragment paywallFragment;

    public PaywallBackClickListener(PaywallFragment paywallFragment) {
        this.paywallFragment = paywallFragment;
    }

    @Override
    public final void onClick(View v) {
        NavHostFragment.findNavController(paywallFragment).popBackStack();
    }
}
