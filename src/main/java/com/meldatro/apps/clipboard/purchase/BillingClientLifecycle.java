package com.meldatro.apps.clipboard.purchase;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import b4.d_2;
import b4.f_2;
import b4.g_2;
import b4.j_2;
import b4.k_2;

import billing.BillingInfoUpdater;

import ce.k0_2;
import ce.n_2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.meldatro.apps.clipboard.R;
import com.meldatro.apps.clipboard.application.BaseApplication;
import com.meldatro.apps.clipboard.data.ProductDetailsData;

import h3.c_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ug.a_2;

import util.AppUtil;
import util.JsonUtil;
import checks.EmptyCheck;

public final class BillingClientLifecycle implements DefaultLifecycleObserver {
    public static final BillingClientLifecycle INSTANCE = new BillingClientLifecycle();
    public static BaseApplication application;
    public static Activity currentActivity;

    public static d_2 billingClient;
    public static final List<String> productIds = n_2.l("in_app_test", "remove_ads");

    public static Map<String,j_2> productDetailsMap = new HashMap<>();
    public static int productDetailsInfoVersion = 1;
    public static String pendingPayload = "";

    private BillingClientLifecycle() {
    }


    // The payload defaults to an empty string when its bit is set in the mask.
    public static void purchaseProduct$default(BillingClientLifecycle billingClientLifecycle, String str, String str2, int i10, Object obj) {
        if ((i10 & 2) != 0) {
            str2 = "";
        }
        billingClientLifecycle.purchase(str, str2);
    }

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


    public static void staticProcessPurchases(BillingClientLifecycle billingClientLifecycle, List list, boolean z10, int i10, Object obj) {
        if ((i10 & 2) != 0) {
            z10 = false;
        }
        billingClientLifecycle.processPurchases(list, z10);
    }

    public static void staticQueryPurchases(BillingClientLifecycle billingClientLifecycle, boolean z10, int i10, Object obj) {
        if ((i10 & 1) != 0)
            z10 = false;
        billingClientLifecycle.queryPurchases(z10);
    }


    public final void purchase(String productId, String str) {
        a_2.a.a("productId : " + productId);
        a_2.a.a("payload : " + str);
        a_2.a.a("productId : " + productId);

        pendingPayload = str;

        j_2 skuDetails = null;
        if (!EmptyCheck.isEmpty(productDetailsMap)) {
            skuDetails = productDetailsMap.get(productId);
        }
        if (skuDetails == null) {
            a_2.a.b("Could not find SkuDetails to make purchase.");
            return;
        }

        g_2.a_2 newBuilder = g_2.a().b(ce.m_2.d(g_2.b_2.a()
                .b(skuDetails)
                .a()));
        g_2 build = newBuilder.a();

        if (!EmptyCheck.isEmpty(build)) {
            launchBillingFlow(currentActivity, build);
        }
    }


    public final void requestServerPurchasePaymentComplete(Purchase purchase) {
        a_2.a.a("requestServerPurchasePaymentCompete");
        if (purchase.getOrderId() != null) {
            purchase.getPurchaseToken();

            a_2.a.a("products : " + purchase.getProducts());
            a_2.a.a("productId : " + purchase.getProducts().get(0));
            a_2.a.a("Purchase : " + purchase);
        } else {
            Activity lastActivity = currentActivity;
            if (lastActivity != null) {
                c_2 snackbar = new c_2(lastActivity, null, 2, null);
                c_2.m(snackbar, null, "No Order ID available", null, 5, null);
                snackbar.a(false);
                c_2.t(snackbar, android.R.string.ok, null, NoOpSnackbarCallbackTwo.INSTANCE, 2, null);
                snackbar.show();
            }
        }
    }


    public final void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }


    public final void startDataSourceConnections() {
        a_2.a.a("startDataSourceConnections");
        startConnection(application);
    }


    public final void endDataSourceConnections() {
        d_2 billingClient2 = billingClient;
        if (billingClient2 != null) {
            billingClient2.c();
        }
        a_2.a.a("endDataSourceConnections");
    }


    public static final void showPurchaseToast(boolean shouldShowToast, Purchase purchase) {
        a_2.a.a("###==###");

        Context context = application;
        if (context != null) {
            a_2.a.a("##==##");
            if (shouldShowToast) {
                AppUtil.Companion.showToast(context, context.getString(R.string.text_for_success_restore));
            }
            boolean isPurchased = purchase.h();
            if (!isPurchased) {
                AppUtil.Companion.showToast(context, context.getString(R.string.text_for_purchase_completed));
            }
        }
    }

    public final void acknowledgePurchase(Purchase purchase, final boolean shouldShowToast) {
        a_2.a.a("acknowledgePurchase");
        String purchaseToken = purchase.getPurchaseToken();
        a_2.a.a("purchaseToken : " + purchaseToken);
        b4.a_2 params = b4.a_2.b()
                .b(purchaseToken)
                .a();

        d_2 billingClient2 = billingClient;
        if (billingClient2 != null) {
            billingClient2.a(params, new AcknowledgeListener(purchase, shouldShowToast));
        }
    }



    public final boolean connectToPlayBillingService() {
        a_2.a.a("connectToPlayBillingService");
        d_2 billingClient2 = billingClient;
        if (billingClient2 == null || billingClient2.d()) {
            return false;
        }
        billingClient2.i(billingClientStateListener);
        return true;
    }


    public final void handlePurchasesAsync(List<? extends Purchase> list, final boolean z10) {
        a_2.a.a("handlePurchasesAsync : " + list);
        a_2.a.a("handlePurchasesAsync consumables size : " + list.size());
        for (final Purchase purchase : list) {
            a_2.a.a("consumables.indices");
            a_2.a.a("handleConsumablePurchasesAsync foreach it is " + purchase);
            if (purchase.getProducts().get(0).equals("remove_ads")) {
                acknowledgePurchase(purchase, z10);
            } else {
                String purchaseToken = purchase.getPurchaseToken();
                a_2.a.a("purchaseToken : " + purchaseToken);
                b4.h_2 build = b4.h_2.b()
                        .b(purchaseToken)
                        .a();
                d_2 billingClient2 = billingClient;
                if (billingClient2 != null) {
                    billingClient2.b(build, new ConsumeListener(purchase));
                }
            }
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        a_2.a.a("DefaultLifecycleObserver onCreate");
        startDataSourceConnections();
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        a_2.a.a("DefaultLifecycleObserver onStart (App in foreground)");
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        a_2.a.a("DefaultLifecycleObserver onStop (App in background)");
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        a_2.a.a("DefaultLifecycleObserver onDestroy");
        endDataSourceConnections();
    }


    public final void init(BaseApplication application) {
        a_2.a.a("BillingClientLifecycle init");
        this.application = application;
    }


    public final void startConnection(BaseApplication application) {
        if (application != null) {
            billingClient = d_2.f(application)
                    .b()
                    .c(purchasesUpdatedListener)
                    .a();

            connectToPlayBillingService();
        }

    }


    // Never reports the list as unchanged, so purchases are always handled.
    public final boolean isPurchaseListUnchanged(List<? extends Purchase> list) {
        return false;
    }

    public final int launchBillingFlow(Activity activity, g_2 params) {

        a_2.a.a("launchBillingFlow");

        d_2 billingClient2 = billingClient;
        boolean notReady = false;
        if (billingClient2 != null && !billingClient2.d()) {
            notReady = true;
        }
        if (notReady) {
            a_2.a_3 a_3 = a_2.a;
            a_3.b("launchBillingFlow: BillingClient is not ready");
        }

        d_2 billingClient3 = billingClient;
        BillingResult billingResult;
        if (billingClient3 != null) {
            billingResult = billingClient3.e(activity, params);
        } else {
            billingResult = null;
        }
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        a_2.a.a("launchBillingFlow: BillingResponse ," + responseCode + ", " + debugMessage);

        return responseCode;
    }

    public final void processProductDetails(List<j_2> list, boolean shouldUpdateCache) {
        int expectedProductDetailsCount = productIds.size();
        if (list.isEmpty()) {
            a_2.a.b("processProductDetails: Expected " + expectedProductDetailsCount + ", Found null ProductDetails. " +
                    "Check to see if the products you requested are correctly published " +
                    "in the Google Play Console.");
        } else {
            Map<String, j_2> productDetailsToPublish = new HashMap<>();
            Map<String, ProductDetailsData> newProductDetails = new HashMap<>();

            for (j_2 productDetails : list) {
                String productId = productDetails.d();
                productDetailsToPublish.put(productId, productDetails);
                ProductDetailsData productDetailsData = new ProductDetailsData();
                productDetailsData.setTitle(productDetails.g());
                productDetailsData.setProductType(productDetails.e());
                productDetailsData.setProductId(productDetails.d());
                productDetailsData.setName(productDetails.b());
                productDetailsData.setDescription(productDetails.a());

                Map offerDetailsMap = productDetailsData.getOneTimePurchaseOfferDetails();
                j_2.a_2 oneTimePurchaseOfferDetails = productDetails.c();
                String formattedPrice;
                if (oneTimePurchaseOfferDetails == null || (formattedPrice = oneTimePurchaseOfferDetails.a()) == null) {
                    formattedPrice = "";
                }
                offerDetailsMap.put("formattedPrice", formattedPrice);

                offerDetailsMap = productDetailsData.getOneTimePurchaseOfferDetails();
                oneTimePurchaseOfferDetails = productDetails.c();
                offerDetailsMap.put("priceAmountMicros", oneTimePurchaseOfferDetails == null ? "" : oneTimePurchaseOfferDetails.b());

                offerDetailsMap = productDetailsData.getOneTimePurchaseOfferDetails();
                oneTimePurchaseOfferDetails = productDetails.c();
                String priceCurrencyCode;
                if (oneTimePurchaseOfferDetails == null || (priceCurrencyCode = oneTimePurchaseOfferDetails.c()) == null) {
                    priceCurrencyCode = "";
                }
                offerDetailsMap.put("priceCurrencyCode", priceCurrencyCode);
                String productId1 = productDetails.d();
                newProductDetails.put(productId1, productDetailsData);
            }

            a_2.a.a("## newProductDetails : " + newProductDetails );

            if (shouldUpdateCache) {
                JsonUtil jsonUtil = JsonUtil.Companion.getInstance();
                String billingStatusSetting;
                if (jsonUtil != null) {
                    billingStatusSetting = jsonUtil.toJson(newProductDetails);
                } else {
                    billingStatusSetting = null;
                }
                a_2.a.a("## PLAY_STORE_BILLING_INFO : " + billingStatusSetting);

                AppUtil.Companion appUtil = AppUtil.Companion;
                appUtil.setPreferenceInt(application, "GOOGLE_IN_APP_INFO_VERSION", productDetailsInfoVersion);
                appUtil.setPreferenceString(application, "PLAY_STORE_BILLING_INFO", billingStatusSetting);
                appUtil.setPreferenceString(application, "PLAY_STORE_BILLING_INFO_DATE", appUtil.formatDate(System.currentTimeMillis()));
            }

            productDetailsMap = productDetailsToPublish;
            BillingInfoUpdater.INSTANCE.update(application);

            int newProductDetailsCount = newProductDetails.size();

            if (newProductDetailsCount == expectedProductDetailsCount) {
                a_2.a.e("processProductDetails: Found "+ newProductDetailsCount + " ProductDetails");
            } else {
                a_2.a.b("processProductDetails: Expected "+ expectedProductDetailsCount +", Found "+ newProductDetailsCount +" ProductDetails. " +
                        "Check to see if the Products you requested are correctly published " +
                        "in the Google Play Console.");
            }
        }
    }


    public final void processPurchases(List<? extends Purchase> list, boolean isRestore) {
        if (list != null) {
            a_2.a.a("processPurchases: " + list.size() + " purchase(s)");
        }
        if (list == null) {
            a_2.a.a("processPurchases: with no purchases");
            AppUtil.Companion.setPreferenceBoolean(application, "remove_ads", false);
        }

        boolean purchaseListUnchanged = isPurchaseListUnchanged(list);
        if (purchaseListUnchanged) {
            a_2.a.a("processPurchases: Purchase list has not changed");
            return;
        }
        if (list != null) {
            handlePurchasesAsync(list, isRestore);
        }
    }

    public final void queryProductDetails(String str, List<String> list) {
        a_2.a.a("queryProductDetails for " + str);

        b4.n_2.a_2 newBuilder = b4.n_2.a();
        List<b4.n_2.b_2> productList = new ArrayList<>();
        for (String str2 : list) {
            b4.n_2.b_2 build = b4.n_2.b_2.a()
                    .b(str2)
                    .c(str)
                    .a();
            productList.add(build);
        }
        b4.n_2.a_2 productDetailParams = newBuilder.b(productList);

        d_2 billingClient2 = billingClient;
        if (billingClient2 != null) {
            billingClient2.g(productDetailParams.a(), productDetailsListener);
        }
    }


    public final void queryPurchases(boolean byNewPurchase) {
        d_2 billingClient2 = billingClient;
        if (billingClient2 != null) {
            if (!billingClient2.d()) {
                a_2.a_3 a_3 = a_2.a;
                a_3.b("queryPurchases: BillingClient is not ready");
            }
            a_2.a.a("queryPurchasesAsync called");

            d_2 billingClient3 = billingClient;
            if (billingClient3 != null) {
                b4.o_2 params = b4.o_2.a()
                        .b("inapp")
                        .a();
                billingClient3.h(params, new QueryPurchasesListener(byNewPurchase));
            }
        }
    }


    public final void requestClientPurchasePaymentComplete(Purchase purchase, final boolean shouldShowToast) {
        a_2.a.a("requestClientPurchasePaymentCompete");
        if (purchase.getOrderId() != null) {
            purchase.getPurchaseToken();

            a_2.a.a("products : " + purchase.getProducts());
            String productId = purchase.getProducts().get(0);
            a_2.a.a("productId : " + productId);
            a_2.a.a("Purchase : " + purchase);

            AppUtil.Companion.setPreferenceBoolean(application, productId, true);

            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> showPurchaseToast(shouldShowToast, purchase));
        } else {
            Activity lastActivity = currentActivity;
            if (lastActivity != null) {
                c_2 snackbar = new c_2(lastActivity, null, 2, null);
                c_2.m(snackbar, null, "No Order ID available", null, 5, null);
                snackbar.a(false);
                c_2.t(snackbar, android.R.string.ok, null, NoOpSnackbarCallbackOne.INSTANCE, 2, null);
                snackbar.show();
            }
        }
    }


    public static final class BillingResponseCodes {
        public static int of(int code) {
            return code;
        }

        public static final boolean isOk(int code) {
            return code == 0;
        }

        public static final boolean isUnexpectedError(int code) {
            return k0_2.f(4, -2, 8, 1).contains(code);
        }
    }

    public static k_2 productDetailsListener = new k_2() {
        @Override
        public void a(BillingResult billingResult, List<j_2> list) {
            a_2.a.a("mProductDetailsResponseListener: onProductDetailsResponse");
            int code = BillingClientLifecycle.BillingResponseCodes.of(billingResult.getResponseCode());
            String debugMessage = billingResult.getDebugMessage();
            if (BillingClientLifecycle.BillingResponseCodes.isOk(code)) {
                staticProcessProductDetails(BillingClientLifecycle.INSTANCE, list, true);
            } else if (BillingClientLifecycle.BillingResponseCodes.isUnexpectedError(code)) {
                a_2.a.f("onProductDetailsResponse - Unexpected error: " + code + " " + debugMessage);
            } else {
                a_2.a.b("onProductDetailsResponse: " + code + " " + debugMessage);
            }
        }
    };

    public static k_2 productDetailsSaveListener = new k_2() {
        @Override
        public void a(BillingResult billingResult, List<j_2> list) {
            a_2.a.a("mProductDetailsSaveResponseListener: onProductDetailsResponse");
            int code = BillingClientLifecycle.BillingResponseCodes.of(billingResult.getResponseCode());
            String debugMessage = billingResult.getDebugMessage();
            if (BillingClientLifecycle.BillingResponseCodes.isOk(code)) {
                staticProcessProductDetails(BillingClientLifecycle.INSTANCE, list, true);
            } else if (BillingClientLifecycle.BillingResponseCodes.isUnexpectedError(code)) {
                a_2.a.f("onProductDetailsResponse - Unexpected error: " + code + " " + debugMessage);
            } else {
                a_2.a.b("onProductDetailsResponse: " + code + " " + debugMessage);
            }
        }
    };

    public static b4.m_2 purchasesUpdatedListener = new b4.m_2() {
        @Override
        public void a(BillingResult billingResult, List<? extends Purchase> list) {
            int responseCode = billingResult.getResponseCode();
            String debugMessage = billingResult.getDebugMessage();
            a_2.a.a("onPurchasesUpdated: responseCode = "+ responseCode +", debugMessage = "+ debugMessage);
            if (responseCode != -1) {
                if (responseCode != 0) {
                    if (responseCode != 1) {
                        if (responseCode != 5) {
                            if (responseCode != 7) {
                                a_2.a.a(debugMessage);
                            } else {
                                a_2.a.e("onPurchasesUpdated: The user already owns this item");
                                a_2.a.a(debugMessage);
                                staticQueryPurchases(BillingClientLifecycle.INSTANCE,false, 1, null);
                            }
                        } else {
                            a_2.a_3 a_3 = a_2.a;
                            a_3.b("onPurchasesUpdated: Developer error means that Google Play " +
                                    "does not recognize the configuration. If you are just getting started, " +
                                    "make sure you have configured the application correctly in the " +
                                    "Google Play Console. The product ID must match and the APK you " +
                                    "are using must be signed with release keys."
                            );
                        }
                    } else {
                        a_2.a.e("onPurchasesUpdated: User canceled the purchase");
                    }
                } else if (!EmptyCheck.isEmpty(list)) {
                    staticProcessPurchases(BillingClientLifecycle.INSTANCE, list, false, 0b00000000000000000000000000000010, null);
                }
            } else {
                staticConnect(BillingClientLifecycle.INSTANCE);
            }
        }
    };

    public static f_2 billingClientStateListener = new f_2() {
        @Override
        public void a(BillingResult billingResult){
            int responseCode = billingResult.getResponseCode();
            String debugMessage = billingResult.getDebugMessage();
            a_2.a_3 a_3 = a_2.a;
            a_3.a("onBillingSetupFinished: " + responseCode + " " + debugMessage);
            switch (responseCode) {
                case 0:;
                    a_3.a("onBillingSetupFinished successfully");
                    staticQueryProductDetails(BillingClientLifecycle.INSTANCE, "inapp", staticProductIds());
                    staticQueryPurchases(BillingClientLifecycle.INSTANCE,false, 1, null);
                    return;
                case 3:
                    a_3.a(debugMessage);
                    return;
                default:
                    a_3.a(debugMessage);
            }
        }

        @Override
        public void b() {
            a_2.a.a("onBillingServiceDisconnected");
        }
    };
}
