/*
 * Reads the cached JSON product map, replaces BillingManager.productDetails with it, then reports
 * the current map to the billing listener.
 */
package billing

import android.content.Context
import com.fasterxml.jackson.core.type.TypeReference
import com.meldatro.apps.clipboard.data.ProductDetailsData
import com.meldatro.apps.clipboard.manager.BillingManager
import com.meldatro.apps.clipboard.purchase.BillingClientLifecycle
import common.utils.CommonUtils
import common.utils.JsonUtils

/**
 * Hands the billing state on: loads the cached product details (PLAY_STORE_BILLING_INFO) into
 * BillingManager and tells the listener BillingClientLifecycle holds.
 */
object BillingInfoUpdater {
    fun update(context: Context?) {
        val json = CommonUtils.getStringPreference(context, "PLAY_STORE_BILLING_INFO", null)
        // With no cached JSON the previous details stay, possibly null, and the listener is still
        // called with them. If JsonUtils.getInstance() is null, the details become null.
        if (json != null) {
            BillingManager.productDetails =
                JsonUtils.getInstance()?.fromJson(json, object : TypeReference<HashMap<String, ProductDetailsData>>() {})
        }
        BillingClientLifecycle.listener?.onBillingResult(BillingManager.productDetails)
    }
}
