// Stand-in for Google Mobile Ads' interstitial.InterstitialAd (not served here).
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.PlaceholderFullScreenAd;

public class InterstitialAd extends PlaceholderFullScreenAd {
    private final String adUnitId;

    InterstitialAd(String adUnitId) {
        super("interstitial");
        this.adUnitId = adUnitId;
    }

    /**
     * The context and request are ignored and nothing is fetched; only the ad unit id is kept.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        AdLoadCallback.answer(callback, new InterstitialAd(adUnitId));
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
