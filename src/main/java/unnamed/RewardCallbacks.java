package unnamed;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

/**
 * Callbacks of one rewarded ad: a loaded ad is kept in the wrapper and reported to the handler,
 * and so is an earned reward.
 */
public class RewardCallbacks {
    public final RewardedAdLoadCallback loadCallback;
    public final OnUserEarnedRewardListener showCallback;

    public RewardCallbacks(final ScarRewardedAdHandler handler, final RewardedAdWrapper wrapper) {
        loadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                wrapper.ad = rewardedAd;
                handler.onAdLoaded();
            }
        };
        showCallback = new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem reward) {
                handler.onUserEarnedReward();
            }
        };
    }
}
