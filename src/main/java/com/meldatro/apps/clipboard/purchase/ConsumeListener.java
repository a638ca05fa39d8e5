/*
 * Receives the result of consuming one purchase. On response code 0 it posts the purchase to
 * BillingClientLifecycle.requestServerPurchasePaymentComplete on the main looper; otherwise it
 * logs the failure and the purchase stays unconsumed.
 */
package com.meldatro.apps.clipboard.purchase;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import logging.AppLogger;

public final class ConsumeListener implements ConsumeResponseListener {

    public final Purchase purchase;

    public ConsumeListener(Purchase purchase) {
        this.purchase = purchase;
    }


    public static final void onConsumed(Purchase purchase) {
        BillingClientLifecycle.staticConsumePurchase(BillingClientLifecycle.INSTANCE, purchase);
    }


    @Override
    public void onConsumeResponse(BillingResult billingResult, String s) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();

        AppLogger.d("consumeAsync: "+ responseCode +" "+ debugMessage);
        if (responseCode == 0) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> onConsumed(purchase));
        } else {
            AppLogger.d("consumeAsync:consume = failed");
            AppLogger.e(debugMessage);
        }
    }
}
