/*
 * Holds a load callback and a reward callback for a rewarded ad, both created in the constructor.
 * The load callback overrides nothing, and the reward handler does nothing with the reward it
 * receives.
 */
package unnamed;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public class RewardedAdHolder {

    public RewardedAdLoadCallback loadCallback;
    public RewardedAdCallback rewardCallback;

    public RewardedAdHolder(RewardedAd rewardedAd, final ScarRewardedAdHandler handler) {
        loadCallback = new RewardedAdLoadCallback() {};

        rewardCallback = new RewardedAdCallback() { @Override public void onUserEarnedReward(RewardItem reward) {} };
    }
}
