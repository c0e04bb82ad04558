package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's ProductDetails. The app reads it under the public getter names and,
 * through its obfuscated name {@link c}, under the field names c (product id), d (type), e (title),
 * f (details token), g (serialized doc id), h (subscription offers) and the methods a() (one-time
 * offer) and b() (package name).
 */
public class ProductDetails {
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final String g;
    public final List<SubscriptionOfferDetails> h;
    private final OneTimePurchaseOfferDetails oneTimeOffer;
    private final String packageName;

    public ProductDetails(String productId, String productType, String title, String packageName,
                          OneTimePurchaseOfferDetails oneTimeOffer, List<SubscriptionOfferDetails> offers) {
        this.c = productId;
        this.d = productType;
        this.e = title;
        this.f = "";
        this.g = "";
        this.h = offers;
        this.oneTimeOffer = oneTimeOffer;
        this.packageName = packageName;
    }

    public OneTimePurchaseOfferDetails a() {
        return oneTimeOffer;
    }

    public String b() {
        return packageName;
    }

    public String getProductId() {
        return c;
    }

    public String getProductType() {
        return d;
    }

    public String getTitle() {
        return e;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimeOffer;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return h;
    }

    /** One-time offer: b price in micros, d offer token. */
    public static class OneTimePurchaseOfferDetails {
        public final String a;
        public final long b;
        public final String c;
        public final String d;

        public OneTimePurchaseOfferDetails(String formattedPrice, long priceMicros, String currencyCode, String offerToken) {
            this.a = formattedPrice;
            this.b = priceMicros;
            this.c = currencyCode;
            this.d = offerToken;
        }

        public String getFormattedPrice() {
            return a;
        }

        public long getPriceAmountMicros() {
            return b;
        }

        public String getPriceCurrencyCode() {
            return c;
        }
    }

    /** Subscription offer: a offer token, b pricing phases. */
    public static class SubscriptionOfferDetails {
        public final String a;
        public final PricingPhases b;

        public SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.a = offerToken;
            this.b = pricingPhases;
        }

        public String getOfferToken() {
            return a;
        }

        public PricingPhases getPricingPhases() {
            return b;
        }
    }

    /** The phases of an offer, in a. */
    public static class PricingPhases {
        public final List<PricingPhase> a;

        public PricingPhases(List<PricingPhase> phases) {
            this.a = phases;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return a;
        }
    }

    /** One phase: b price in micros. */
    public static class PricingPhase {
        public final String a;
        public final long b;
        public final String c;
        public final String d;

        public PricingPhase(String formattedPrice, long priceMicros, String currencyCode, String billingPeriod) {
            this.a = formattedPrice;
            this.b = priceMicros;
            this.c = currencyCode;
            this.d = billingPeriod;
        }

        public String getFormattedPrice() {
            return a;
        }

        public long getPriceAmountMicros() {
            return b;
        }

        public String getPriceCurrencyCode() {
            return c;
        }

        public String getBillingPeriod() {
            return d;
        }
    }
}
