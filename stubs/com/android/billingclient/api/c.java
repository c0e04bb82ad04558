package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's ProductDetails under the obfuscated name the app's billing code uses. */
public class c extends ProductDetails {
    public c(String productId, String productType, String title, String packageName,
             OneTimePurchaseOfferDetails oneTimeOffer, List<SubscriptionOfferDetails> offers) {
        super(productId, productType, title, packageName, oneTimeOffer, offers);
    }
}
