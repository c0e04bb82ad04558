/*
 * Rewarded-ad form of AdWrapper. Loading goes through RewardedAd.load with the ad unit id from
 * adParams and the load callback from RewardCallbacks, and showing uses the matching show
 * callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public class RewardedAdWrapper extends AdWrapper<RewardedAd> {
    public RewardedAdWrapper(Context context, SdkConfig config, AdParams adParams, ErrorHandler errorHandler, ScarRewardedAdHandler handler) {
        super(context, adParams, config, errorHandler);

        this.callbacks = new RewardCallbacks(handler, this);
    }

    @Override
    public void loadAd(AdRequest adRequest, AdLoadCallback onAdListener) {
        RewardedAd.load(context, adParams.adUnitId, adRequest, ((RewardCallbacks) callbacks).loadCallback);
    }

    @Override
    public void show(Activity activity) {
        // With no ad in the ad field, the error handler instead receives an error built from
        // adParams.
        if (ad != null) {
            ad.show(activity, ((RewardCallbacks) callbacks).showCallback);
        } else {
            errorHandler.handleError(AdErrors.create(adParams));
        }
    }
}
