package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play Billing's QueryProductDetailsParams under the obfuscated name the app uses: a the products. */
public class d {
    public final List<d.b> a;

    public d(d.a builder) {
        this.a = new ArrayList<>(builder.list);
    }

    /** Builder. */
    public static class a {
        private List<d.b> list = new ArrayList<>();

        public a a(List<d.b> products) {
            this.list = new ArrayList<>(products);
            return this;
        }
    }

    /** One product: a id, b type. */
    public static class b {
        public final String a;
        public final String b;

        public b(b.a builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        /** Builder: a id, b type. */
        public static class a {
            public String a;
            public String b;

            public d.b a() {
                return new d.b(this);
            }
        }
    }
}
