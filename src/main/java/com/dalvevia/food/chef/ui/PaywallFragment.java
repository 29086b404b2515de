/*
 * Shows the subscription paywall. onCreateView binds the layout, failing on the first missing
 * view. onViewCreated registers the fragment on MainActivity and fills the plan choices only when
 * the activity already holds a RevenueCat Offering; otherwise the buy button stays disabled.
 * showOfferings prices, hides or preselects the monthly and yearly options and attaches the
 * purchase and restore listeners. setLoading swaps the purchase controls for the tvSubscribed text
 * and does nothing once onDestroyView has cleared the binding.
 */
package com.dalvevia.food.chef.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.listeners.PaywallBackClickListener;
import app.listeners.PurchaseClickListener;
import app.listeners.RestorePurchasesClickListener;

import com.dalvevia.food.chef.MainActivity;
import com.dalvevia.food.chef.R;
import com.revenuecat.purchases.Offering;

import databinding.FragmentPaywallBinding;

public class PaywallFragment extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView; setLoading checks for null before use.
     */
    public FragmentPaywallBinding binding;

    public PaywallFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_paywall, container, false);

        // look up the required child views; the first missing one is reported
        int id;
        // id is set before each lookup so that, on a break, the throw below names the missing
        // view. image, infoText, main, restoreView and toolbar must exist but are not kept in the
        // binding.
        missingId: {
            id = R.id.buttonBuy;
            CardView buttonBuy = (CardView) ViewBindings.findChildViewById(view, id);
            if (buttonBuy == null) break missingId;

            id = R.id.buttonClosePaywall;
            ImageView buttonClosePaywall = (ImageView) ViewBindings.findChildViewById(view, id);
            if (buttonClosePaywall == null) break missingId;

            id = R.id.buttonRestore;
            TextView buttonRestore = (TextView) ViewBindings.findChildViewById(view, id);
            if (buttonRestore == null) break missingId;

            id = R.id.image;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.infoText;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.main;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.monthly;
            RadioButton monthly = (RadioButton) ViewBindings.findChildViewById(view, id);
            if (monthly == null) break missingId;

            id = R.id.radio_group;
            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);
            if (radioGroup == null) break missingId;

            id = R.id.restoreView;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.toolbar;
            if ((Toolbar) ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.tvSubscribed;
            TextView tvSubscribed = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvSubscribed == null) break missingId;

            id = R.id.yearly;
            RadioButton yearly = (RadioButton) ViewBindings.findChildViewById(view, id);
            if (yearly == null) break missingId;

            // The layout root must be a RelativeLayout, or this cast throws.
            RelativeLayout root = (RelativeLayout) view;
            binding = new FragmentPaywallBinding(root, buttonBuy, buttonClosePaywall, buttonRestore,
                    monthly, radioGroup, tvSubscribed, yearly);
            return root;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    // called once the fragment's view has been created
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        MainActivity mainActivity = (MainActivity) getActivity();

        if (mainActivity != null)
            mainActivity.paywallFragment = this;

        if (mainActivity != null) {
            // With no offering yet, buy is disabled and the restore button has no listener, since
            // both listeners are attached only in showOfferings.
            if (mainActivity.currentOffering == null) {

                Log.d("chat_pf", "ürün listesi hazır değil");
                binding.buttonBuy.setEnabled(false);
            }
            else {

                Log.d("chat_pf", "ürün listesi hazır");
                showOfferings(mainActivity.currentOffering);
            }
        }

        // back button
        binding.buttonClosePaywall.setOnClickListener(new PaywallBackClickListener(this));
    }

    public final void showOfferings(Offering offering) {

        // Either package may be null when the offering lacks that plan, and each null case is
        // handled below.
        com.revenuecat.purchases.Package monthly = offering.getMonthly();
        com.revenuecat.purchases.Package annual = offering.getAnnual();

        if (monthly == null) {
            binding.monthly.setVisibility(View.GONE);
        }
        else {
            // The package's price is formatted into the monthly_btn string resource.
            binding.monthly.setText(
                    requireContext().getResources().getString(
                        R.string.monthly_btn,
                        monthly.getProduct().getPrice()
                    )
            );
        }

        if (annual == null) {
            binding.yearly.setVisibility(View.GONE);
        }
        else {
            // The annual price is formatted into annually_btn in the same way.
            binding.yearly.setText(
                    requireContext().getResources().getString(
                        R.string.annually_btn,
                        annual.getProduct().getPrice()
                    )
            );
        }

        // The four cases are: both null disables buy and unchecks both; only annual checks yearly;
        // only monthly checks monthly; both present leaves the check states unchanged.
        if (monthly == null && annual == null) {
            binding.buttonBuy.setEnabled(false);
            binding.monthly.setChecked(false);
            binding.yearly.setChecked(false);
        }
        else
            binding.buttonBuy.setEnabled(true);

        if (monthly == null && annual != null) {
            binding.monthly.setChecked(false);
            binding.yearly.setChecked(true);
        }
        else if (monthly != null && annual == null){
            binding.monthly.setChecked(true);
            binding.yearly.setChecked(false);
        }

        // The listener receives both packages, either of which may be null.
        binding.buttonBuy.setOnClickListener(new PurchaseClickListener(this, monthly, annual));
        binding.buttonRestore.setOnClickListener(new RestorePurchasesClickListener(this));
    }

    /**
     * true hides the radio group, buy and restore and shows tvSubscribed; false reverses each of
     * those.
     */
    public final void setLoading(boolean isLoading) {

        if (binding == null) return;

        if (isLoading) {
            binding.radioGroup.setVisibility(View.GONE);
            binding.buttonBuy.setVisibility(View.GONE);
            binding.buttonRestore.setVisibility(View.GONE);
            binding.tvSubscribed.setVisibility(View.VISIBLE);
        }
        else {
            binding.radioGroup.setVisibility(View.VISIBLE);
            binding.buttonBuy.setVisibility(View.VISIBLE);
            binding.buttonRestore.setVisibility(View.VISIBLE);
            binding.tvSubscribed.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so that later setLoading calls return early instead of touching released views.
        binding = null;
    }
}
