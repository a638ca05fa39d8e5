/*
 * Holds the product map in a static field that BillingInfoUpdater fills and the screens read.
 * initialize sets up BillingClientLifecycle with the application before the cache is loaded, and
 * connects to the store only when no client is ready yet.
 */
package com.meldatro.apps.clipboard.manager

import android.app.Activity
import billing.BillingInfoUpdater
import com.meldatro.apps.clipboard.application.BaseApplication
import com.meldatro.apps.clipboard.data.ProductDetailsData
import com.meldatro.apps.clipboard.purchase.BillingClientLifecycle

/** The store's product details the screens show (product id -> details), and billing's start. */
object BillingManager {
    @JvmStatic
    var productDetails: HashMap<String, ProductDetailsData>? = null

    /**
     * Billing works for [activity]'s application: the cached details are loaded, and the store is
     * connected unless it already is, which refreshes the details and the purchases.
     */
    @JvmStatic
    fun initialize(activity: Activity) {
        val billing = BillingClientLifecycle.INSTANCE
        // An application that is not a BaseApplication passes null to init.
        billing.init(activity.application as? BaseApplication)
        BillingInfoUpdater.update(activity.application)
        if (BillingClientLifecycle.billingClient?.isReady != true) {
            billing.startDataSourceConnections()
        }
    }
}
