// Stand-in for the RevenueCat billing SDK's store product: its id and price text.
package com.revenuecat.purchases.models;

public final class StoreProduct {
    private final String id;
    private final String price;

    public StoreProduct(String id, String price) {
        this.id = id;
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }
}
