// Stand-in for Play Billing (com.android.billingclient:billing, not served): the listener of a consumption.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
