package com.android.billingclient.api.b;

import com.android.billingclient.api.BillingFlowParams;

import java.util.ArrayList;

/** Stand-in for Play Billing's BillingFlowParams.Builder under the obfuscated name the app uses: a product params, b subscription update builder. */
public class a {
    public ArrayList<b> a;
    public c.a b;

    public BillingFlowParams a() {
        if (a == null || a.isEmpty()) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        BillingFlowParams params = new BillingFlowParams();
        params.e = new ArrayList<>(a);
        if (b != null) {
            params.d.a = b.a;
            params.d.b = b.b;
            params.d.c = b.d;
            params.d.d = b.e;
        }
        return params;
    }
}
