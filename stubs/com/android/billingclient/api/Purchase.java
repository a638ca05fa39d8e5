// Stand-in for Play Billing (com.android.billingclient:billing, not served): a purchase held by the stand-in store (only a test's own call records one).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    final String productType;
    private final String orderId;
    private final String purchaseToken;
    private final List<String> products;
    private volatile boolean acknowledged;

    Purchase(String productId, String productType, int number) {
        this.productType = productType;
        // The order ID and token are built from the number and product ID here, not issued by
        // Google Play.
        this.orderId = "GPA.0000-0000-0000-" + number;
        this.purchaseToken = "token." + number + "." + productId;
        this.products = Collections.singletonList(productId);
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public List<String> getProducts() {
        return products;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    void acknowledge() {
        acknowledged = true;
    }
}
