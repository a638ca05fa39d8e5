/*
 * Receives the billing client's answer to an acknowledge request for one purchase. On response
 * code 0 it continues with that purchase on the main thread through
 * BillingClientLifecycle.requestClientPurchasePaymentComplete, which records it and shows the
 * toasts. Any other code is only logged, so no preference is written for the purchase then.
 */
package com.meldatro.apps.clipboard.purchase;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import logging.AppLogger;

public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final Purchase purchase;
    public final boolean shouldShowToast;

    /**
     * The isRestore argument is stored as shouldShowToast; true makes showPurchaseToast add the
     * restore-success toast.
     */
    public AcknowledgeListener(Purchase purchase, boolean isRestore) {
        this.purchase = purchase;
        this.shouldShowToast = isRestore;
    }

    public static final void onAcknowledged(Purchase purchase, boolean shouldShowToast) {
        BillingClientLifecycle.staticRequestClientPurchase(BillingClientLifecycle.INSTANCE, purchase, shouldShowToast);
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        AppLogger.d("acknowledgePurchase: " + responseCode + " " + debugMessage);
        if (responseCode == 0) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> onAcknowledged(purchase , shouldShowToast));
        }
    }
}
