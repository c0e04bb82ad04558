package com.unity3d.services.ads.gmascar.handlers;

/**
 * Stand-in for Unity Ads' ScarInterstitialAdHandler (unity-ads is not served): receives an
 * interstitial's events; this plain stand-in does nothing with them.
 */
public class ScarInterstitialAdHandler {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
