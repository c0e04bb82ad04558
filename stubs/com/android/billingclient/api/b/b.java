package com.android.billingclient.api.b;

/** Stand-in for Play Billing's ProductDetailsParams under the obfuscated name the app uses: a product details, b offer token. */
public class b {
    public final com.android.billingclient.api.c a;
    public final String b;

    public b(b.a builder) {
        this.a = builder.a;
        this.b = builder.b;
    }

    /** Builder of ProductDetailsParams. */
    public static class a {
        public com.android.billingclient.api.c a;
        public String b;
    }
}
