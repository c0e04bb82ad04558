package com.android.billingclient.api;

/** Stand-in for Play Billing's legacy SkuDetails; the app only lists none of them in its flow params. */
public class SkuDetails {
}
