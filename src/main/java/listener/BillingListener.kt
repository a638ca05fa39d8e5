/*
 * A single callback through which billing code hands over product details keyed by string, or
 * null.
 */
package listener

import com.meldatro.apps.clipboard.data.ProductDetailsData

/** Told when the store's product details or a purchase's state change. */
interface BillingListener {
    fun onBillingResult(productDetails: HashMap<String, ProductDetailsData>?)
}
