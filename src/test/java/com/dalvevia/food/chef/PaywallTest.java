/*
 * Robolectric tests of the paywall reached from the home screen's subscribe card: its plan list,
 * buying, restoring, closing back to home, and the callbacks that report store results.
 * openPaywall clicks the card and returns the paywall fragment's binding, and logged checks what
 * was written to the log under a tag. Purchases go through the shared Purchases instance, which
 * refuses payment until approvePaymentsForTest is called. Store results can also be fed in by
 * calling OfferingsCallback and PurchaseResultCallback directly with hand-made data.
 */
package com.dalvevia.food.chef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.chat.OfferingsCallback;
import app.chat.PurchaseResultCallback;
import app.listeners.PaywallNavigateClickListener;

import com.dalvevia.food.chef.ui.HomeFragment;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.models.StoreProduct;

import databinding.FragmentPaywallBinding;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class PaywallTest extends AppTest {
    private static FragmentPaywallBinding openPaywall(MainActivity activity) {
        activity.homeFragment.binding.btnMarket.performClick();
        return activity.paywallFragment.binding;
    }

    private static boolean logged(String tag, String message) {
        // ShadowLog keeps what the app logged, and a message must match exactly, not by substring.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void subscribeCardOpensThePaywallWithItsPlansAndCloseGoesBack() {
        MainActivity activity = start();
        FragmentPaywallBinding paywall = openPaywall(activity);
        // The home fragment's field is null while the paywall shows; after close it is back with a
        // new binding.
        assertNull(activity.homeFragment);
        assertEquals("Monthly: $4.99", paywall.monthly.getText().toString());
        assertEquals("Annually: $39.99", paywall.yearly.getText().toString());
        assertTrue(paywall.buttonBuy.isEnabled());

        paywall.buttonClosePaywall.performClick();
        assertEquals(Arrays.asList(activity.getString(R.string.hello_msg)), rows(activity));
        assertEquals(View.VISIBLE, activity.homeFragment.binding.btnMarket.getVisibility());
    }

    @Test
    public void unpaidPurchaseFailsAndChangesNothing() {
        MainActivity activity = start();
        FragmentPaywallBinding paywall = openPaywall(activity);
        // No approvePaymentsForTest here, so the purchase is refused, logged under chat_main, and
        // premium stays false.
        paywall.monthly.setChecked(true);
        paywall.buttonBuy.performClick();
        assertTrue(logged("chat_main", "Purchases not allowed on this device."));
        assertFalse(activity.premium);
        assertEquals(View.GONE, paywall.tvSubscribed.getVisibility());
    }

    @Test
    public void paidPurchaseMakesThePremiumUserWhoSeesNoSubscribeCard() {
        MainActivity activity = start();
        FragmentPaywallBinding paywall = openPaywall(activity);
        Purchases.getSharedInstance().approvePaymentsForTest();
        paywall.yearly.setChecked(true);
        paywall.buttonBuy.performClick();
        assertTrue(activity.premium);
        assertEquals(View.VISIBLE, paywall.tvSubscribed.getVisibility());
        assertEquals(View.GONE, paywall.radioGroup.getVisibility());

        paywall.buttonClosePaywall.performClick();
        assertEquals(View.GONE, activity.homeFragment.binding.btnMarket.getVisibility());
    }

    @Test
    public void purchaseCompletedOnTheHomeScreenHidesTheSubscribeCard() {
        MainActivity activity = start();
        // The callback is run directly while the home screen shows, with null arguments, to check
        // that it reaches the home fragment and hides the card without the paywall ever opening.
        new PurchaseResultCallback(activity).onCompleted(null, null);
        assertTrue(logged("chat_hf", "hideSubscribeBanner"));
        assertEquals(View.GONE, activity.homeFragment.binding.btnMarket.getVisibility());
    }

    @Test
    public void restoreSetsPremiumFromTheStoreAndThePaywallFollows() {
        MainActivity activity = start();
        FragmentPaywallBinding paywall = openPaywall(activity);
        // Premium and loading are set to the opposite of what the store reports, so the restore's
        // effect shows: premium drops back to false and the plan choice returns.
        activity.premium = true;
        activity.paywallFragment.setLoading(true);
        paywall.buttonRestore.performClick();
        assertFalse(activity.premium);
        assertEquals(View.VISIBLE, paywall.radioGroup.getVisibility());
        assertEquals(View.GONE, paywall.tvSubscribed.getVisibility());
    }

    @Test
    public void withoutAnOfferingBuyingIsDisabled() {
        MainActivity activity = start();
        // An Offerings holding null arrives before the paywall opens, so the paywall starts with
        // Buy disabled.
        new OfferingsCallback(activity).onReceived(new Offerings(null));
        assertFalse(openPaywall(activity).buttonBuy.isEnabled());
    }

    @Test
    public void theOnlyPlanIsPreselected() {
        MainActivity activity = start();
        FragmentPaywallBinding paywall = openPaywall(activity);
        // One annual package priced $30: monthly is hidden, yearly is checked without a click, and
        // its label uses the price alone, not the product's year text.
        Package annual = new Package("$rc_annual", new StoreProduct("year", "$30"));
        new OfferingsCallback(activity).onReceived(new Offerings(new Offering(Collections.singletonList(annual))));
        assertEquals(View.GONE, paywall.monthly.getVisibility());
        assertTrue(paywall.yearly.isChecked());
        assertEquals("Annually: $30", paywall.yearly.getText().toString());
    }

    @Test
    public void navigatingFromTheDestinationWithoutAnActionFails() {
        MainActivity activity = start();
        // Captured before navigating, the home fragment stays on the back stack with its
        // controller, whose current destination is then the paywall, so the action from home to
        // the paywall cannot be found.
        HomeFragment home = activity.homeFragment;
        openPaywall(activity);
        IllegalArgumentException failure = assertThrows(IllegalArgumentException.class,
                () -> new PaywallNavigateClickListener(home).onClick(null));
        assertTrue(failure.getMessage(), failure.getMessage().startsWith(
                "Navigation action/destination com.dalvevia.food.chef:id/action_HomeFragment_to_PaywallFragment cannot be found from the current destination"));
    }
}
