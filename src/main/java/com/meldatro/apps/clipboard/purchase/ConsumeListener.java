package com.meldatro.apps.clipboard.purchase;

import android.os.Handler;
import android.os.Looper;

import b4.i_2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import ug.a_2;

public final class ConsumeListener implements i_2 {

    public final Purchase purchase;

    public ConsumeListener(Purchase purchase) {
        this.purchase = purchase;
    }


    public static final void onConsumed(Purchase purchase) {
        BillingClientLifecycle.staticConsumePurchase(BillingClientLifecycle.INSTANCE, purchase);
    }


    @Override
    public void a(BillingResult billingResult, String s) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();

        a_2.a.a("consumeAsync: "+ responseCode +" "+ debugMessage);
        if (responseCode == 0) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> onConsumed(purchase));
        } else {
            a_2.a.a("consumeAsync:consume = failed");
            a_2.a.b(debugMessage);
        }
    }
}
