// Stand-in for Google Mobile Ads' AdListener (not served here): a banner's events.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}

    /** The older form, with the error code only. */
    public void onAdFailedToLoad(int errorCode) {}

    public void onAdImpression() {}

    public void onAdClicked() {}

    public void onAdClosed() {}
}
