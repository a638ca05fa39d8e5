package com.meldatro.apps.clipboard.purchase;

import android.os.Handler;
import android.os.Looper;

import b4.b_2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import ug.a_2;

public final class AcknowledgeListener implements b_2 {
    public final Purchase purchase;
    public final boolean shouldShowToast;

    public AcknowledgeListener(Purchase purchase, boolean isRestore) {
        this.purchase = purchase;
        this.shouldShowToast = isRestore;
    }

    public static final void onAcknowledged(Purchase purchase, boolean shouldShowToast) {
        BillingClientLifecycle.staticRequestClientPurchase(BillingClientLifecycle.INSTANCE, purchase, shouldShowToast);
    }

    @Override
    public void a(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        a_2.a.a("acknowledgePurchase: " + responseCode + " " + debugMessage);
        if (responseCode == 0) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> onAcknowledged(purchase , shouldShowToast));
        }
    }
}
