/*
 * Receives the answer to a purchase query for one product type and routes it into
 * BillingClientLifecycle. An empty or missing list becomes processPurchases(null), which clears
 * the owned flags of that type; a non-empty list is handled with the stored flag as isRestore. A
 * failed query changes nothing and only logs.
 */
package com.meldatro.apps.clipboard.purchase;

import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

import logging.AppLogger;

import checks.EmptyCheck;

public final class QueryPurchasesListener implements PurchasesResponseListener {

    /**
     * Passed as isRestore, so true leads to the restore toast for each acknowledged purchase.
     */
    public final boolean shouldProcess;
    /**
     * Kept so that an empty answer clears the flags of the type that was queried rather than the
     * one-time default.
     */
    public final String productType;

    public QueryPurchasesListener(boolean shouldProcess, String productType) {
        this.shouldProcess = shouldProcess;
        this.productType = productType;
    }


    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        boolean z10 = this.shouldProcess;
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();

        AppLogger.d("onQueryPurchasesResponse: "+ responseCode +" "+ debugMessage);
        if (responseCode == 0) {
            if (EmptyCheck.isEmpty(list)) {
                AppLogger.d("queryPurchases: null purchase list");
                BillingClientLifecycle.INSTANCE.processPurchases(null, false, productType);

            } else {
                // This wrapper uses the one-time overload, so a non-empty answer is processed
                // without its product type.
                BillingClientLifecycle.staticProcessQueryPurchases(BillingClientLifecycle.INSTANCE , list, z10);
            }
        } else {
            AppLogger.d("onQueryPurchasesResponse=failed");
            AppLogger.e(billingResult.getDebugMessage());
        }
    }
}
