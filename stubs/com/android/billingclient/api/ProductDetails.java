// Stand-in for Play Billing (com.android.billingclient:billing, not served): a product of the stand-in store, which sells every product asked for at one price.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    /**
     * Every product gets this one price, currency and period here, while Play Billing gives each
     * product its own.
     */
    private static final String FORMATTED_PRICE = "$1.99";
    private static final long PRICE_AMOUNT_MICROS = 1_990_000L;
    private static final String PRICE_CURRENCY_CODE = "USD";
    private static final String BILLING_PERIOD = "P1M";

    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    /**
     * The title is the bare product ID here, while Play Billing gives the title set up for the
     * product.
     */
    public String getTitle() {
        return productId;
    }

    public String getName() {
        return productId;
    }

    public String getDescription() {
        return "";
    }

    /** The one-time price of an in-app product; null for a subscription. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return BillingClient.ProductType.INAPP.equals(productType) ? new OneTimePurchaseOfferDetails() : null;
    }

    /** The offers of a subscription (one, of one monthly phase); null for an in-app product. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return BillingClient.ProductType.SUBS.equals(productType) ? Collections.singletonList(new SubscriptionOfferDetails()) : null;
    }

    public static final class OneTimePurchaseOfferDetails {
        public String getFormattedPrice() {
            return FORMATTED_PRICE;
        }

        public long getPriceAmountMicros() {
            return PRICE_AMOUNT_MICROS;
        }

        public String getPriceCurrencyCode() {
            return PRICE_CURRENCY_CODE;
        }
    }

    public static final class SubscriptionOfferDetails {
        public PricingPhases getPricingPhases() {
            return new PricingPhases();
        }
    }

    public static final class PricingPhases {
        public List<PricingPhase> getPricingPhaseList() {
            return Collections.singletonList(new PricingPhase());
        }
    }

    public static final class PricingPhase {
        public String getFormattedPrice() {
            return FORMATTED_PRICE;
        }

        /** An ISO 8601 duration, such as P1M. */
        public String getBillingPeriod() {
            return BILLING_PERIOD;
        }
    }
}
