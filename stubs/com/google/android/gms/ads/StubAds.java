// Stand-in for Google Mobile Ads (not served here): the one setting the ad stand-ins share.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Every ad request is answered with a placeholder ad, unless the system property
 * "stubs.ads.noFill" is "true": then every request fails with no fill (code 3).
 */
public final class StubAds {
    public static final String NO_FILL = "stubs.ads.noFill";

    private StubAds() {}

    public static boolean noFill() {
        return Boolean.parseBoolean(System.getProperty(NO_FILL));
    }

    public static LoadAdError noFillError() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads", null, null);
    }

    /** Answers come later on the main thread, as the SDK's do. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
