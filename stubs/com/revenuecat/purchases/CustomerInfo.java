// Stand-in for the RevenueCat billing SDK's customer info: the active subscriptions.
package com.revenuecat.purchases;

import java.util.HashSet;
import java.util.Set;

public final class CustomerInfo {
    private final Set<String> activeSubscriptions;

    public CustomerInfo(Set<String> activeSubscriptions) {
        this.activeSubscriptions = new HashSet<>(activeSubscriptions);
    }

    /** The product ids of the subscriptions in force. */
    public Set<String> getActiveSubscriptions() {
        return activeSubscriptions;
    }
}
