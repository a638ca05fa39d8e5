package com.meldatro.apps.clipboard.purchase;

import b4.l_2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

import ug.a_2;

import checks.EmptyCheck;

public final class QueryPurchasesListener implements l_2 {

    public final boolean shouldProcess;

    public QueryPurchasesListener(boolean shouldProcess) {
        this.shouldProcess = shouldProcess;
    }


    @Override
    public void a(BillingResult billingResult, List<Purchase> list) {
        boolean z10 = this.shouldProcess;
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();

        a_2.a.a("onQueryPurchasesResponse: "+ responseCode +" "+ debugMessage);
        if (responseCode == 0) {
            if (EmptyCheck.isEmpty(list)) {
                a_2.a.a("queryPurchases: null purchase list");
                BillingClientLifecycle.staticProcessPurchases(BillingClientLifecycle.INSTANCE, (List<? extends Purchase>)null, false, 2, null);

            } else {
                BillingClientLifecycle.staticProcessQueryPurchases(BillingClientLifecycle.INSTANCE , list, z10);
            }
        } else {
            a_2.a.a("onQueryPurchasesResponse=failed");
            a_2.a.b(billingResult.getDebugMessage());
        }
    }
}
