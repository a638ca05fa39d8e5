/*
 * Runs the app's Play Billing flow from static state. init stores the application, the lifecycle
 * onCreate builds the BillingClient and connects, and a successful setup queries one-time and
 * subscription product details and one-time purchases. Details are merged into productDetailsMap,
 * cached in preferences and published through BillingInfoUpdater; purchase looks a product up
 * there and launches the flow on currentActivity. Purchases from the flow or from queries pass
 * through processPurchases and handlePurchasesAsync to an acknowledge or a consume, whose
 * listeners post back to the main thread. init must come before onCreate, or no client is built
 * and every billing call does nothing.
 */
package com.meldatro.apps.clipboard.purchase;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import billing.BillingInfoUpdater;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.meldatro.apps.clipboard.R;
import com.meldatro.apps.clipboard.application.BaseApplication;
import com.meldatro.apps.clipboard.data.ProductDetailsData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.utils.CommonUtils;
import common.utils.JsonUtils;
import checks.EmptyCheck;
import listener.BillingListener;
import logging.AppLogger;

public final class BillingClientLifecycle implements DefaultLifecycleObserver {
    /**
     * The one instance that the static wrappers and the anonymous listeners below pass as $this;
     * every field is static, so all callers share one billing state.
     */
    public static final BillingClientLifecycle INSTANCE = new BillingClientLifecycle();
    /**
     * Set by init and used as the context for building the client and for every preference write;
     * while it is null, startConnection builds nothing.
     */
    public static BaseApplication application;
    /**
     * Set through setCurrentActivity; the billing flow is launched on it, and the "No Order ID"
     * dialogs are shown only while it is non-null.
     */
    public static Activity currentActivity;

    /**
     * Created by startConnection; each call below checks it for null and otherwise does nothing.
     */
    public static BillingClient billingClient;
    /**
     * Queried as "inapp" product details; handlePurchasesAsync acknowledges remove_ads and
     * consumes every other one-time product.
     */
    public static final List<String> productIds = CollectionsKt.listOf("in_app_test", "remove_ads");
    /** The subscriptions, queried as "subs"; a paid one is kept as int preference 1 under its id (BackupActivity reads it). */
    public static final List<String> subscriptionIds = CollectionsKt.listOf("backup_restore");
    /** Told when product details or a purchase's state change (BackupActivity refreshes then). */
    public static BillingListener listener;

    /**
     * Replaced as a whole in processProductDetails after each answer is merged; purchase reads it
     * to find the ProductDetails to buy.
     */
    public static Map<String,ProductDetails> productDetailsMap = new HashMap<>();
    /**
     * Written as the GOOGLE_IN_APP_INFO_VERSION preference next to each cached details JSON.
     */
    public static int productDetailsInfoVersion = 1;
    /**
     * Set by purchase before the product lookup, so it changes even when the lookup fails.
     */
    public static String pendingPayload = "";

    private BillingClientLifecycle() {
    }


    // The payload defaults to an empty string when its bit is set in the mask.
    public static void purchaseProduct$default(BillingClientLifecycle billingClientLifecycle, String str, String str2, int i10, Object obj) {
        // Bit 2 of the mask selects the default; for example, mask 2 turns any payload into "",
        // and mask 0 keeps the one given.
        if ((i10 & 2) != 0) {
            str2 = "";
        }
        billingClientLifecycle.purchase(str, str2);
    }

    /**
     * These static wrappers let the listener objects reach the instance methods through INSTANCE.
     */
    public static final boolean staticConnect(BillingClientLifecycle $this) {
        return $this.connectToPlayBillingService();
    }

    public static final List staticProductIds() {
        return productIds;
    }

    public static final void staticProcessProductDetails(BillingClientLifecycle $this, List list, boolean showError) {
        $this.processProductDetails(list, showError);
    }

    public static final void staticProcessQueryPurchases(BillingClientLifecycle $this, List skuDetailsList, boolean error) {
        $this.processPurchases(skuDetailsList, error);
    }

    public static final void staticQueryProductDetails(BillingClientLifecycle $this, String type, List products) {
        $this.queryProductDetails(type, products);
    }

    public static final void staticRequestClientPurchase(BillingClientLifecycle $this, Purchase purchase, boolean byNewPurchase) {
        $this.requestClientPurchasePaymentComplete(purchase, byNewPurchase);
    }

    public static final void staticConsumePurchase(BillingClientLifecycle $this, Purchase purchase) {
        $this.requestServerPurchasePaymentComplete(purchase);
    }


    /**
     * Bit 2 of the mask forces isRestore to false; purchasesUpdatedListener passes mask 2, so new
     * purchases never get the restore toast.
     */
    public static void staticProcessPurchases(BillingClientLifecycle billingClientLifecycle, List list, boolean z10, int i10, Object obj) {
        if ((i10 & 2) != 0) {
            z10 = false;
        }
        billingClientLifecycle.processPurchases(list, z10);
    }

    /**
     * Bit 1 of the mask forces byNewPurchase to false before querying one-time purchases.
     */
    public static void staticQueryPurchases(BillingClientLifecycle billingClientLifecycle, boolean z10, int i10, Object obj) {
        if ((i10 & 1) != 0)
            z10 = false;
        billingClientLifecycle.queryPurchases(z10);
    }


    /**
     * Only products whose details have already arrived can be bought; the BillingResult code from
     * the launch is dropped, and the outcome comes later through purchasesUpdatedListener.
     */
    public final void purchase(String productId, String str) {
        AppLogger.d("productId : " + productId);
        AppLogger.d("payload : " + str);
        AppLogger.d("productId : " + productId);

        pendingPayload = str;

        ProductDetails skuDetails = null;
        // The map stays empty until a details answer is processed, so a purchase before setup
        // finishes, or after a failed query, ends at the error log.
        if (!EmptyCheck.isEmpty(productDetailsMap)) {
            skuDetails = productDetailsMap.get(productId);
        }
        if (skuDetails == null) {
            AppLogger.e("Could not find SkuDetails to make purchase.");
            return;
        }

        // The flow is built for exactly one product, the looked-up ProductDetails.
        BillingFlowParams.Builder newBuilder = BillingFlowParams.newBuilder().setProductDetailsParamsList(CollectionsKt.listOf(BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(skuDetails)
                .build()));
        BillingFlowParams build = newBuilder.build();

        if (!EmptyCheck.isEmpty(build)) {
            launchBillingFlow(currentActivity, build);
        }
    }


    /**
     * Reached from ConsumeListener after a successful consume; for a purchase with an order ID it
     * only logs, and no preference is written for the consumed product.
     */
    public final void requestServerPurchasePaymentComplete(Purchase purchase) {
        AppLogger.d("requestServerPurchasePaymentCompete");
        if (purchase.getOrderId() != null) {
            purchase.getPurchaseToken();

            AppLogger.d("products : " + purchase.getProducts());
            AppLogger.d("productId : " + purchase.getProducts().get(0));
            AppLogger.d("Purchase : " + purchase);
        } else {
            // Without an order ID, a modal, non-cancelable dialog is shown on the current
            // activity, with an OK button that does nothing more.
            Activity lastActivity = currentActivity;
            if (lastActivity != null) {
                MaterialDialog snackbar = new MaterialDialog(lastActivity, ModalDialog.INSTANCE);
                snackbar.message(null, "No Order ID available", null);
                snackbar.cancelable(false);
                snackbar.positiveButton(android.R.string.ok, null, NoOpSnackbarCallbackTwo.INSTANCE);
                snackbar.show();
            }
        }
    }


    public final void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public final void setListener(BillingListener billingListener) {
        listener = billingListener;
    }


    public final void startDataSourceConnections() {
        AppLogger.d("startDataSourceConnections");
        startConnection(application);
    }


    /**
     * Ends the connection but keeps the billingClient reference; a later startConnection replaces
     * it with a new client.
     */
    public final void endDataSourceConnections() {
        BillingClient billingClient2 = billingClient;
        if (billingClient2 != null) {
            billingClient2.endConnection();
        }
        AppLogger.d("endDataSourceConnections");
    }


    /**
     * Posted to the main thread by requestClientPurchasePaymentComplete; it does nothing while
     * application is null.
     */
    public static final void showPurchaseToast(boolean shouldShowToast, Purchase purchase) {
        AppLogger.d("###==###");

        Context context = application;
        if (context != null) {
            AppLogger.d("##==##");
            if (shouldShowToast) {
                CommonUtils.Companion.showToast(context, context.getString(R.string.text_for_success_restore));
            }
            // isAcknowledged is read from the Purchase object handed along from
            // handlePurchasesAsync; when it reports false, the purchase-completed toast is added
            // to any restore toast.
            boolean isPurchased = purchase.isAcknowledged();
            if (!isPurchased) {
                CommonUtils.Companion.showToast(context, context.getString(R.string.text_for_purchase_completed));
            }
        }
    }

    /**
     * The AcknowledgeListener carries the purchase and flag, so a successful acknowledge leads to
     * requestClientPurchasePaymentComplete for that same purchase.
     */
    public final void acknowledgePurchase(Purchase purchase, final boolean shouldShowToast) {
        AppLogger.d("acknowledgePurchase");
        String purchaseToken = purchase.getPurchaseToken();
        AppLogger.d("purchaseToken : " + purchaseToken);
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build();

        BillingClient billingClient2 = billingClient;
        if (billingClient2 != null) {
            billingClient2.acknowledgePurchase(params, new AcknowledgeListener(purchase, shouldShowToast));
        }
    }



    /**
     * Returns false when there is no client or it is already ready, and true only when a new
     * connection attempt was started; setup results arrive in billingClientStateListener.
     */
    public final boolean connectToPlayBillingService() {
        AppLogger.d("connectToPlayBillingService");
        BillingClient billingClient2 = billingClient;
        if (billingClient2 == null || billingClient2.isReady()) {
            return false;
        }
        billingClient2.startConnection(billingClientStateListener);
        return true;
    }


    /**
     * The flag z10 is passed on as shouldShowToast for acknowledged purchases; consumed ones carry
     * no flag.
     */
    public final void handlePurchasesAsync(List<? extends Purchase> list, final boolean z10) {
        AppLogger.d("handlePurchasesAsync : " + list);
        AppLogger.d("handlePurchasesAsync consumables size : " + list.size());
        // Each purchase is sorted by its first product id only.
        for (final Purchase purchase : list) {
            AppLogger.d("consumables.indices");
            AppLogger.d("handleConsumablePurchasesAsync foreach it is " + purchase);
            // A subscription is acknowledged too: it can't be consumed.
            if (purchase.getProducts().get(0).equals("remove_ads") || subscriptionIds.contains(purchase.getProducts().get(0))) {
                acknowledgePurchase(purchase, z10);
            } else {
                // Consumed products go to ConsumeListener, which on success hands the purchase to
                // requestServerPurchasePaymentComplete.
                String purchaseToken = purchase.getPurchaseToken();
                AppLogger.d("purchaseToken : " + purchaseToken);
                ConsumeParams build = ConsumeParams.newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build();
                BillingClient billingClient2 = billingClient;
                if (billingClient2 != null) {
                    billingClient2.consumeAsync(build, new ConsumeListener(purchase));
                }
            }
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        AppLogger.d("DefaultLifecycleObserver onCreate");
        startDataSourceConnections();
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        AppLogger.d("DefaultLifecycleObserver onStart (App in foreground)");
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        AppLogger.d("DefaultLifecycleObserver onStop (App in background)");
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        AppLogger.d("DefaultLifecycleObserver onDestroy");
        endDataSourceConnections();
    }


    /**
     * Assigns the static field; it must run before the lifecycle onCreate, since startConnection
     * reads it.
     */
    public final void init(BaseApplication application) {
        AppLogger.d("BillingClientLifecycle init");
        this.application = application;
    }


    /**
     * Builds a new client on every call, with pending purchases enabled and
     * purchasesUpdatedListener receiving purchase results, then connects it at once.
     */
    public final void startConnection(BaseApplication application) {
        if (application != null) {
            billingClient = BillingClient.newBuilder(application)
                    .enablePendingPurchases()
                    .setListener(purchasesUpdatedListener)
                    .build();

            connectToPlayBillingService();
        }

    }


    // Never reports the list as unchanged, so purchases are always handled.
    public final boolean isPurchaseListUnchanged(List<? extends Purchase> list) {
        return false;
    }

    /**
     * A client that is not ready is only logged; the launch is still attempted, and the returned
     * code is the BillingResult's response code.
     */
    public final int launchBillingFlow(Activity activity, BillingFlowParams params) {

        AppLogger.d("launchBillingFlow");

        BillingClient billingClient2 = billingClient;
        boolean notReady = false;
        if (billingClient2 != null && !billingClient2.isReady()) {
            notReady = true;
        }
        if (notReady) {
            AppLogger.e("launchBillingFlow: BillingClient is not ready");
        }

        BillingClient billingClient3 = billingClient;
        BillingResult billingResult;
        if (billingClient3 != null) {
            billingResult = billingClient3.launchBillingFlow(activity, params);
        } else {
            billingResult = null;
        }
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        AppLogger.d("launchBillingFlow: BillingResponse ," + responseCode + ", " + debugMessage);

        return responseCode;
    }

    /**
     * Called on each successful details answer with shouldUpdateCache true from both details
     * listeners; an empty list changes nothing and only logs.
     */
    public final void processProductDetails(List<ProductDetails> list, boolean shouldUpdateCache) {
        // For example, 2 one-time ids plus 1 subscription id expect 3 entries.
        int expectedProductDetailsCount = productIds.size() + subscriptionIds.size();
        if (list.isEmpty()) {
            AppLogger.e("processProductDetails: Expected " + expectedProductDetailsCount + ", Found null ProductDetails. " +
                    "Check to see if the products you requested are correctly published " +
                    "in the Google Play Console.");
        } else {
            // One-time products and subscriptions come in separate answers: each adds to those known.
            Map<String, ProductDetails> productDetailsToPublish = new HashMap<>(productDetailsMap);
            // Built from the merged map, so the cache and the count cover every product known so
            // far, not just this answer.
            Map<String, ProductDetailsData> newProductDetails = new HashMap<>();
            for (ProductDetails productDetails : list) {
                productDetailsToPublish.put(productDetails.getProductId(), productDetails);
            }

            for (ProductDetails productDetails : productDetailsToPublish.values()) {
                ProductDetailsData productDetailsData = new ProductDetailsData();
                productDetailsData.setTitle(productDetails.getTitle());
                productDetailsData.setProductType(productDetails.getProductType());
                productDetailsData.setProductId(productDetails.getProductId());
                productDetailsData.setName(productDetails.getName());
                productDetailsData.setDescription(productDetails.getDescription());

                // The map comes from the ProductDetailsData itself, so the puts below fill that
                // object's one-time offer entries.
                Map offerDetailsMap = productDetailsData.getOneTimePurchaseOfferDetails();
                ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
                String formattedPrice;
                // Subscriptions have no one-time offer, so they get "" for the price and the
                // currency code.
                if (oneTimePurchaseOfferDetails == null || (formattedPrice = oneTimePurchaseOfferDetails.getFormattedPrice()) == null) {
                    formattedPrice = "";
                }
                offerDetailsMap.put("formattedPrice", formattedPrice);

                offerDetailsMap = productDetailsData.getOneTimePurchaseOfferDetails();
                oneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
                // The value is a String "" without a one-time offer and the boxed long micros
                // otherwise, so readers of this map must accept both types.
                offerDetailsMap.put("priceAmountMicros", oneTimePurchaseOfferDetails == null ? "" : oneTimePurchaseOfferDetails.getPriceAmountMicros());

                offerDetailsMap = productDetailsData.getOneTimePurchaseOfferDetails();
                oneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
                String priceCurrencyCode;
                if (oneTimePurchaseOfferDetails == null || (priceCurrencyCode = oneTimePurchaseOfferDetails.getPriceCurrencyCode()) == null) {
                    priceCurrencyCode = "";
                }
                offerDetailsMap.put("priceCurrencyCode", priceCurrencyCode);

                // A subscription's offers, with the price and billing period of each phase.
                if (productDetails.getSubscriptionOfferDetails() != null) {
                    ArrayList<ProductDetailsData.SubscriptionOfferDetails> offers = new ArrayList<>();
                    for (ProductDetails.SubscriptionOfferDetails offer : productDetails.getSubscriptionOfferDetails()) {
                        ProductDetailsData.SubscriptionOfferDetails offerData = new ProductDetailsData.SubscriptionOfferDetails();
                        // Only each phase's formatted price and billing period are copied into the
                        // data object.
                        for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
                            ProductDetailsData.PricingPhase phaseData = new ProductDetailsData.PricingPhase();
                            phaseData.setFormattedPrice(phase.getFormattedPrice());
                            phaseData.setBillingPeriod(phase.getBillingPeriod());
                            offerData.getPricingPhases().getPricingPhaseList().add(phaseData);
                        }
                        offers.add(offerData);
                    }
                    productDetailsData.setSubscriptionOfferDetails(offers);
                }
                String productId1 = productDetails.getProductId();
                newProductDetails.put(productId1, productDetailsData);
            }

            AppLogger.d("## newProductDetails : " + newProductDetails );

            // If no JsonUtils instance is available, the string preference is written as null.
            if (shouldUpdateCache) {
                JsonUtils jsonUtil = JsonUtils.Companion.getInstance();
                String billingStatusSetting;
                if (jsonUtil != null) {
                    billingStatusSetting = jsonUtil.toJson(newProductDetails);
                } else {
                    billingStatusSetting = null;
                }
                AppLogger.d("## PLAY_STORE_BILLING_INFO : " + billingStatusSetting);

                CommonUtils.Companion appUtil = CommonUtils.Companion;
                appUtil.setIntPreference(application, "GOOGLE_IN_APP_INFO_VERSION", productDetailsInfoVersion);
                appUtil.setStringPreference(application, "PLAY_STORE_BILLING_INFO", billingStatusSetting);
                // The cache date is stored as formatted by CommonUtils.formatDate from the current
                // time.
                appUtil.setStringPreference(application, "PLAY_STORE_BILLING_INFO_DATE", appUtil.formatDate(System.currentTimeMillis()));
            }

            // Published only after the cache write, so BillingInfoUpdater and later purchase calls
            // see the merged map.
            productDetailsMap = productDetailsToPublish;
            BillingInfoUpdater.INSTANCE.update(application);

            int newProductDetailsCount = newProductDetails.size();

            // Because one-time and subscription answers arrive separately, the first one usually
            // logs a mismatch; with 2 and 1 ids, the one-time answer logs "Expected 3, Found 2"
            // and the later subscription answer logs "Found 3".
            if (newProductDetailsCount == expectedProductDetailsCount) {
                AppLogger.i("processProductDetails: Found "+ newProductDetailsCount + " ProductDetails");
            } else {
                AppLogger.e("processProductDetails: Expected "+ expectedProductDetailsCount +", Found "+ newProductDetailsCount +" ProductDetails. " +
                        "Check to see if the Products you requested are correctly published " +
                        "in the Google Play Console.");
            }
        }
    }


    /**
     * Defaults to the one-time type, so a null list clears only the remove_ads flag.
     */
    public final void processPurchases(List<? extends Purchase> list, boolean isRestore) {
        processPurchases(list, isRestore, BillingClient.ProductType.INAPP);
    }

    /** No purchases of [productType] clears what they had paid for: remove_ads, or a subscription (0, inactive). */
    public final void processPurchases(List<? extends Purchase> list, boolean isRestore, String productType) {
        if (list != null) {
            AppLogger.d("processPurchases: " + list.size() + " purchase(s)");
        }
        // QueryPurchasesListener passes null for an empty query result, which means nothing of
        // that type is owned, so the flags are reset and published.
        if (list == null) {
            AppLogger.d("processPurchases: with no purchases");
            if (BillingClient.ProductType.SUBS.equals(productType)) {
                for (String subscriptionId : subscriptionIds) {
                    CommonUtils.Companion.setIntPreference(application, subscriptionId, 0);
                }
            } else {
                CommonUtils.Companion.setBooleanPreference(application, "remove_ads", false);
            }
            BillingInfoUpdater.INSTANCE.update(application);
        }

        // The check is always false, so any non-null list is handled every time.
        boolean purchaseListUnchanged = isPurchaseListUnchanged(list);
        if (purchaseListUnchanged) {
            AppLogger.d("processPurchases: Purchase list has not changed");
            return;
        }
        if (list != null) {
            handlePurchasesAsync(list, isRestore);
        }
    }

    /**
     * Every id in the list is sent with the same product type; the answer goes to
     * productDetailsListener.
     */
    public final void queryProductDetails(String str, List<String> list) {
        AppLogger.d("queryProductDetails for " + str);

        QueryProductDetailsParams.Builder newBuilder = QueryProductDetailsParams.newBuilder();
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        for (String str2 : list) {
            QueryProductDetailsParams.Product build = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(str2)
                    .setProductType(str)
                    .build();
            productList.add(build);
        }
        QueryProductDetailsParams.Builder productDetailParams = newBuilder.setProductList(productList);

        BillingClient billingClient2 = billingClient;
        if (billingClient2 != null) {
            // With no client the query is skipped and no details ever arrive.
            billingClient2.queryProductDetailsAsync(productDetailParams.build(), productDetailsListener);
        }
    }


    /**
     * Only one-time purchases are queried through this overload.
     */
    public final void queryPurchases(boolean byNewPurchase) {
        queryPurchases(byNewPurchase, BillingClient.ProductType.INAPP);
    }

    public final void queryPurchases(boolean byNewPurchase, String productType) {
        BillingClient billingClient2 = billingClient;
        if (billingClient2 != null) {
            // A client that is not ready is only logged; the query is still issued.
            if (!billingClient2.isReady()) {
                AppLogger.e("queryPurchases: BillingClient is not ready");
            }
            AppLogger.d("queryPurchasesAsync called");

            BillingClient billingClient3 = billingClient;
            if (billingClient3 != null) {
                QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                        .setProductType(productType)
                        .build();
                // The listener carries byNewPurchase and the product type, so an empty answer
                // clears flags of the type that was queried.
                billingClient3.queryPurchasesAsync(params, new QueryPurchasesListener(byNewPurchase, productType));
            }
        }
    }


    /**
     * The preference written depends on the product id: for example, "backup_restore" is a
     * subscription and gets int 1, while "remove_ads" gets boolean true.
     */
    public final void requestClientPurchasePaymentComplete(Purchase purchase, final boolean shouldShowToast) {
        AppLogger.d("requestClientPurchasePaymentCompete");
        if (purchase.getOrderId() != null) {
            purchase.getPurchaseToken();

            AppLogger.d("products : " + purchase.getProducts());
            String productId = purchase.getProducts().get(0);
            AppLogger.d("productId : " + productId);
            AppLogger.d("Purchase : " + purchase);

            if (subscriptionIds.contains(productId)) {
                CommonUtils.Companion.setIntPreference(application, productId, 1);
            } else {
                CommonUtils.Companion.setBooleanPreference(application, productId, true);
            }
            // Preferences are written before BillingInfoUpdater runs, so it sees the new state.
            BillingInfoUpdater.INSTANCE.update(application);

            // The toast is posted to the main looper after the state is saved.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> showPurchaseToast(shouldShowToast, purchase));
        } else {
            // Same dialog as requestServerPurchasePaymentComplete when the purchase has no order
            // ID; nothing is recorded.
            Activity lastActivity = currentActivity;
            if (lastActivity != null) {
                MaterialDialog snackbar = new MaterialDialog(lastActivity, ModalDialog.INSTANCE);
                snackbar.message(null, "No Order ID available", null);
                snackbar.cancelable(false);
                snackbar.positiveButton(android.R.string.ok, null, NoOpSnackbarCallbackOne.INSTANCE);
                snackbar.show();
            }
        }
    }


    /**
     * Helpers for sorting the raw int response codes used by the details listeners.
     */
    public static final class BillingResponseCodes {
        public static int of(int code) {
            return code;
        }

        public static final boolean isOk(int code) {
            return code == 0;
        }

        public static final boolean isUnexpectedError(int code) {
            // Codes in this set are logged as warnings rather than errors; nothing is retried.
            return SetsKt.setOf(4, -2, 8, 1).contains(code);
        }
    }

    /**
     * Used by queryProductDetails; a code of 0 merges the list and updates the cache.
     */
    public static ProductDetailsResponseListener productDetailsListener = new ProductDetailsResponseListener() {
        @Override
        public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
            AppLogger.d("mProductDetailsResponseListener: onProductDetailsResponse");
            int code = BillingClientLifecycle.BillingResponseCodes.of(billingResult.getResponseCode());
            String debugMessage = billingResult.getDebugMessage();
            if (BillingClientLifecycle.BillingResponseCodes.isOk(code)) {
                staticProcessProductDetails(BillingClientLifecycle.INSTANCE, list, true);
            } else if (BillingClientLifecycle.BillingResponseCodes.isUnexpectedError(code)) {
                AppLogger.warn("onProductDetailsResponse - Unexpected error: " + code + " " + debugMessage);
            } else {
                AppLogger.e("onProductDetailsResponse: " + code + " " + debugMessage);
            }
        }
    };

    /**
     * Same handling as productDetailsListener, including the cache update.
     */
    public static ProductDetailsResponseListener productDetailsSaveListener = new ProductDetailsResponseListener() {
        @Override
        public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
            AppLogger.d("mProductDetailsSaveResponseListener: onProductDetailsResponse");
            int code = BillingClientLifecycle.BillingResponseCodes.of(billingResult.getResponseCode());
            String debugMessage = billingResult.getDebugMessage();
            if (BillingClientLifecycle.BillingResponseCodes.isOk(code)) {
                staticProcessProductDetails(BillingClientLifecycle.INSTANCE, list, true);
            } else if (BillingClientLifecycle.BillingResponseCodes.isUnexpectedError(code)) {
                AppLogger.warn("onProductDetailsResponse - Unexpected error: " + code + " " + debugMessage);
            } else {
                AppLogger.e("onProductDetailsResponse: " + code + " " + debugMessage);
            }
        }
    };

    /**
     * Receives results from launched billing flows and other purchase updates; only code 0 with a
     * non-empty list leads to handling purchases.
     */
    public static PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
            int responseCode = billingResult.getResponseCode();
            String debugMessage = billingResult.getDebugMessage();
            AppLogger.d("onPurchasesUpdated: responseCode = "+ responseCode +", debugMessage = "+ debugMessage);
            // The library's service-disconnected code, -1, leads to a reconnect attempt instead of
            // any purchase handling.
            if (responseCode != -1) {
                if (responseCode != 0) {
                    if (responseCode != 1) {
                        if (responseCode != 5) {
                            if (responseCode != 7) {
                                AppLogger.d(debugMessage);
                            } else {
                                AppLogger.i("onPurchasesUpdated: The user already owns this item");
                                AppLogger.d(debugMessage);
                                // Queries one-time purchases again so that the already owned item
                                // is found and handled through QueryPurchasesListener.
                                staticQueryPurchases(BillingClientLifecycle.INSTANCE,false, 1, null);
                            }
                        } else {
                            AppLogger.e("onPurchasesUpdated: Developer error means that Google Play " +
                                    "does not recognize the configuration. If you are just getting started, " +
                                    "make sure you have configured the application correctly in the " +
                                    "Google Play Console. The product ID must match and the APK you " +
                                    "are using must be signed with release keys."
                            );
                        }
                    } else {
                        AppLogger.i("onPurchasesUpdated: User canceled the purchase");
                    }
                } else if (!EmptyCheck.isEmpty(list)) {
                    // Mask 2 sets isRestore to false, so no restore toast is shown for purchases
                    // made through the flow.
                    staticProcessPurchases(BillingClientLifecycle.INSTANCE, list, false, 0b00000000000000000000000000000010, null);
                }
            } else {
                staticConnect(BillingClientLifecycle.INSTANCE);
            }
        }
    };

    /**
     * Receives the result of connectToPlayBillingService.
     */
    public static BillingClientStateListener billingClientStateListener = new BillingClientStateListener() {
        @Override
        public void onBillingSetupFinished(BillingResult billingResult){
            int responseCode = billingResult.getResponseCode();
            String debugMessage = billingResult.getDebugMessage();
            AppLogger.d("onBillingSetupFinished: " + responseCode + " " + debugMessage);
            switch (responseCode) {
                // On success, one-time and subscription details are queried and then one-time
                // purchases, each answer arriving on its own listener.
                case 0:;
                    AppLogger.d("onBillingSetupFinished successfully");
                    staticQueryProductDetails(BillingClientLifecycle.INSTANCE, "inapp", staticProductIds());
                    staticQueryProductDetails(BillingClientLifecycle.INSTANCE, "subs", subscriptionIds);
                    staticQueryPurchases(BillingClientLifecycle.INSTANCE,false, 1, null);
                    return;
                // Codes other than 0 are only logged; setup is not retried from here.
                case 3:
                    AppLogger.d(debugMessage);
                    return;
                default:
                    AppLogger.d(debugMessage);
            }
        }

        @Override
        public void onBillingServiceDisconnected() {
            AppLogger.d("onBillingServiceDisconnected");
        }
    };
}
