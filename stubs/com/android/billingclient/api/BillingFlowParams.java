package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's BillingFlowParams, with the field names the app's billing code reads:
 * a offer-personalised flag of old clients, b account id, c profile id, d subscription update,
 * e product details params, f legacy SkuDetails, g offer personalised. The app builds it with the
 * builder {@code b.a} (its obfuscated names live in package {@code com.android.billingclient.api.b}).
 */
public class BillingFlowParams {
    public boolean a;
    public String b;
    public String c;
    public com.android.billingclient.api.b.c d = new com.android.billingclient.api.b.c();
    public List<com.android.billingclient.api.b.b> e = new ArrayList<>();
    public List<SkuDetails> f = new ArrayList<>();
    public boolean g;
}
