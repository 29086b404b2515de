// Stand-in for the RevenueCat billing SDK: a store with one offering, a monthly and an annual plan.
// Nothing is paid here, so a purchase fails, unless a test's own call approves payments.
package com.revenuecat.purchases;

import android.app.Activity;

import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.StoreProduct;
import com.revenuecat.purchases.models.StoreTransaction;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class Purchases {
    private static Purchases sharedInstance;
    private final Offerings offerings = new Offerings(new Offering(Arrays.asList(
            new Package("$rc_monthly", new StoreProduct("chef_monthly", "$4.99")),
            new Package("$rc_annual", new StoreProduct("chef_annual", "$39.99")))));
    private final Set<String> activeSubscriptions = new HashSet<>();
    private boolean paymentsApproved;

    /** Makes the shared instance, with no purchases. */
    public static Purchases configure() {
        sharedInstance = new Purchases();
        return sharedInstance;
    }

    public static Purchases getSharedInstance() {
        if (sharedInstance == null) {
            throw new IllegalStateException("There is no singleton instance. Make sure you configure Purchases before trying to get the default instance.");
        }
        return sharedInstance;
    }

    public void getCustomerInfo(ReceiveCustomerInfoCallback callback) {
        callback.onReceived(new CustomerInfo(activeSubscriptions));
    }

    public void getOfferings(ReceiveOfferingsCallback callback) {
        callback.onReceived(offerings);
    }

    public void restorePurchases(ReceiveCustomerInfoCallback callback) {
        // Nothing is restored from a store: this returns only what was bought on this instance,
        // and configure starts a new instance with none.
        getCustomerInfo(callback);
    }

    public void purchasePackage(Activity activity, Package packageToPurchase, PurchaseCallback callback) {
        if (!paymentsApproved) {
            callback.onError(new PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "The device or user is not allowed to make the purchase."), false);
            return;
        }
        String productId = packageToPurchase.getProduct().getId();
        activeSubscriptions.add(productId);
        callback.onCompleted(new StoreTransaction(productId), new CustomerInfo(activeSubscriptions));
    }

    /** For tests only: purchases go through from now on. */
    public void approvePaymentsForTest() {
        paymentsApproved = true;
    }
}
