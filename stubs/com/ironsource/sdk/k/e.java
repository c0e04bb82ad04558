// Stands in for ironSource's obfuscated view-click owner com.ironsource.sdk.k.e (not served): the
// callback field and the types that DirectStoreClickListener's other branch reads.
package com.ironsource.sdk.k;

public class e {
    public a a;

    /** Told which of the owner's views was clicked. */
    public interface a {
        void a(b viewName);
    }

    /** A view's name. */
    public static class b {
    }
}
