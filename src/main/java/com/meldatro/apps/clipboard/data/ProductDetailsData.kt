/*
 * A plain mutable holder shaped for JSON mapping. Every class has a no-argument constructor and
 * var properties, so Jackson can build the whole tree from the cached JSON. Nested containers
 * start empty, except subscriptionOfferDetails, which starts null.
 */
package com.meldatro.apps.clipboard.data

/**
 * A product's store details as the billing cache keeps them (JSON in the PLAY_STORE_BILLING_INFO
 * preference) and the purchase screens read them.
 */
class ProductDetailsData {
    var title: String? = null
    var productType: String? = null
    var productId: String? = null
    var name: String? = null
    var description: String? = null

    /** A one-time product's offer: formattedPrice, priceAmountMicros and priceCurrencyCode. */
    var oneTimePurchaseOfferDetails: HashMap<String, Any?> = HashMap()

    /** A subscription's offers (null for a one-time product). */
    var subscriptionOfferDetails: ArrayList<SubscriptionOfferDetails>? = null

    class SubscriptionOfferDetails {
        var pricingPhases: PricingPhases = PricingPhases()
    }

    class PricingPhases {
        var pricingPhaseList: ArrayList<PricingPhase> = ArrayList()
    }

    /** One phase of an offer: its price and its ISO 8601 billing period ("P1M"). */
    class PricingPhase {
        var formattedPrice: String? = null
        var billingPeriod: String? = null
    }
}
