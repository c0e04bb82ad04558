/*
 * Wraps a Google Mobile Ads InterstitialAd for one ad unit and routes its events through an
 * InterstitialListenerBridge. loadAd attaches the bridge's listener and stores the caller's loaded
 * listener before requesting an ad. showAd displays the ad only once it has loaded, and otherwise
 * reports a not-loaded error to the error handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public class ScarInterstitialAd extends ScarAdBase {

    public InterstitialAd interstitialAd;
    public InterstitialListenerBridge listener;


    public ScarInterstitialAd(Context context, QueryInfo queryInfo, AdUnitConfig gmaConfig,
                              ErrorHandler errorHandler, ScarInterstitialAdHandler handler) {
        super(context, gmaConfig, queryInfo, errorHandler);

        // Built from the context and ad config stored by the base constructor.
        interstitialAd = new InterstitialAd(this.context);
        interstitialAd.setAdUnitId(adConfig.adUnitId);

        listener = new InterstitialListenerBridge(interstitialAd, handler);
    }


    @Override
    public void showAd(Activity activity) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            errorHandler.handleError(AdErrors.notLoaded(adConfig));
        }
    }


    @Override
    public void loadAd(AdsLoadedListener gmaAdsLoadedListener, AdRequest request) {
        // The listener and callback are set before loadAd so that load results reach the bridge.
        interstitialAd.setAdListener(listener.adListener);
        listener.loadedListener = gmaAdsLoadedListener;
        interstitialAd.loadAd(request);
    }
}
