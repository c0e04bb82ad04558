package com.unity3d.services.ads.gmascar.handlers;

/**
 * Stand-in for Unity Ads' ScarRewardedAdHandler (unity-ads is not served): receives a rewarded
 * ad's events; this plain stand-in does nothing with them.
 */
public class ScarRewardedAdHandler {

    public void onAdLoaded() {
    }

    public void onUserEarnedReward() {
    }
}
