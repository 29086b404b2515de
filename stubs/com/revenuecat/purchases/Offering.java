// Stand-in for the RevenueCat billing SDK's offering: its packages, found by their standard ids.
package com.revenuecat.purchases;

import java.util.List;

public final class Offering {
    private final List<Package> availablePackages;

    public Offering(List<Package> availablePackages) {
        this.availablePackages = availablePackages;
    }

    public List<Package> getAvailablePackages() {
        return availablePackages;
    }

    public Package getMonthly() {
        return find("$rc_monthly");
    }

    public Package getAnnual() {
        return find("$rc_annual");
    }

    private Package find(String identifier) {
        for (Package available : availablePackages) {
            if (available.identifier.equals(identifier)) {
                return available;
            }
        }
        return null;
    }
}
