// Stand-in for Play Billing (com.android.billingclient:billing, not served): the listener told how a purchase flow ended (purchases is null unless it ended OK).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
