// Stand-in for Google Mobile Ads' older rewarded.RewardedAdCallback (not served here).
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    public abstract void onUserEarnedReward(RewardItem reward);
}
