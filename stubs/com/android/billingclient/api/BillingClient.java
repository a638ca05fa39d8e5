// Stand-in for Play Billing (com.android.billingclient:billing, not served): a store that answers unpaid (no purchases; a purchase flow ends in the user's cancel).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Connects at once and prices every product asked for (see {@link ProductDetails}). The store holds
 * no purchase until a test records one with {@link #recordPurchaseForTest}; a purchase flow then
 * answers "already owned" (7) for a held product and "user canceled" (1) otherwise, with no
 * purchase. Every answer reaches its listener later on the main looper, as the real async API does.
 */
public final class BillingClient {
    /**
     * Play Billing exposes these values as public BillingClient.BillingResponseCode constants;
     * here they are private, with the same numbers.
     */
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int SERVICE_DISCONNECTED = -1;
    private static final int ITEM_ALREADY_OWNED = 7;
    private static final int ITEM_NOT_OWNED = 8;

    // The purchases of the one account the stand-in store knows, shared by every client.
    private static final List<Purchase> purchases = new ArrayList<>();
    private static int purchaseCount;

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * The context is ignored here; Play Billing keeps it to reach the store service, and its
     * build() throws IllegalArgumentException when no context was given.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Test hook: records a paid purchase of the product, as if the user had bought it. Only tests
     * call this; no code of the app does.
     */
    public static Purchase recordPurchaseForTest(String productId, String productType) {
        synchronized (purchases) {
            Purchase purchase = new Purchase(productId, productType, ++purchaseCount);
            purchases.add(purchase);
            return purchase;
        }
    }

    /** Test hook: empties the store again. */
    public static void clearPurchasesForTest() {
        synchronized (purchases) {
            purchases.clear();
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            // Play Billing's setup can finish with other codes, such as BILLING_UNAVAILABLE, or
            // report a lost service later; this stub always reports OK and never disconnects on
            // its own.
            listener.onBillingSetupFinished(new BillingResult(OK, ""));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    /** Starts the purchase flow, which ends on the listener without a purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        BillingResult flowResult = findByProduct(productId) != null
                ? new BillingResult(ITEM_ALREADY_OWNED, "Item is already owned.")
                : new BillingResult(USER_CANCELED, "User canceled.");
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(flowResult, null));
        return new BillingResult(OK, "");
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            // Play Billing answers only for products set up in the store and leaves unknown ids
            // out of the list; this stub makes details for every id asked.
            details.add(new ProductDetails(product.productId, product.productType));
        }
        boolean connected = ready;
        mainHandler.post(() -> listener.onProductDetailsResponse(connected ? new BillingResult(OK, "") : disconnected(),
                connected ? details : new ArrayList<>()));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> found = new ArrayList<>();
        synchronized (purchases) {
            for (Purchase purchase : purchases) {
                if (purchase.productType.equals(params.productType)) {
                    found.add(purchase);
                }
            }
        }
        boolean connected = ready;
        mainHandler.post(() -> listener.onQueryPurchasesResponse(connected ? new BillingResult(OK, "") : disconnected(),
                connected ? found : new ArrayList<>()));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        Purchase purchase = ready ? findByToken(params.purchaseToken) : null;
        if (purchase != null) {
            purchase.acknowledge();
        }
        BillingResult result = !ready ? disconnected()
                : purchase != null ? new BillingResult(OK, "") : new BillingResult(ITEM_NOT_OWNED, "Purchase not found.");
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        Purchase purchase = ready ? findByToken(params.purchaseToken) : null;
        if (purchase != null) {
            synchronized (purchases) {
                purchases.remove(purchase);
            }
        }
        BillingResult result = !ready ? disconnected()
                : purchase != null ? new BillingResult(OK, "") : new BillingResult(ITEM_NOT_OWNED, "Purchase not found.");
        mainHandler.post(() -> listener.onConsumeResponse(result, params.purchaseToken));
    }

    private static BillingResult disconnected() {
        return new BillingResult(SERVICE_DISCONNECTED, "Billing service is not connected.");
    }

    private static Purchase findByProduct(String productId) {
        synchronized (purchases) {
            for (Purchase purchase : purchases) {
                if (purchase.getProducts().contains(productId)) {
                    return purchase;
                }
            }
        }
        return null;
    }

    private static Purchase findByToken(String purchaseToken) {
        synchronized (purchases) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    return purchase;
                }
            }
        }
        return null;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        /**
         * Play Billing's build() rejects a builder on which this was not called; this stub records
         * nothing here, and its build() never checks.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
