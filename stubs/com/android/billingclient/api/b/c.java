package com.android.billingclient.api.b;

/** Stand-in for Play Billing's SubscriptionUpdateParams under the obfuscated name the app uses: a old token, b original external transaction id, c proration, d replacement mode. */
public class c {
    public String a;
    public String b;
    public int c;
    public int d;

    /** Builder: a old token, b transaction id, d proration, e replacement mode. */
    public static class a {
        public String a;
        public String b;
        public int d;
        public int e;
    }
}
