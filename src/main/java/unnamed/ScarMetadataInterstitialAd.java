/*
 * Wraps a Google Mobile Ads InterstitialAd bound to the configured ad unit, together with an
 * InterstitialListenerBridge built from that ad and the SCAR interstitial handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public class ScarMetadataInterstitialAd extends ScarAdBase {
    public InterstitialAd interstitialAd;
    public InterstitialListenerBridge scarAdListener;

    public ScarMetadataInterstitialAd(Context context, QueryInfo queryInfo, AdUnitConfig metadata, ErrorHandler errorHandler, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        super(context, metadata, queryInfo, errorHandler);
        InterstitialAd newInterstitialAd = new InterstitialAd(this.context);
        this.interstitialAd = newInterstitialAd;
        newInterstitialAd.setAdUnitId(this.adConfig.adUnitId);
        this.scarAdListener = new InterstitialListenerBridge(this.interstitialAd, scarInterstitialAdHandler);
    }

    @Override
    public void loadAd(AdsLoadedListener loadListener, AdRequest adRequest) {
        // The bridge's listener and the caller's load listener are attached before loadAd starts,
        // so the load result reaches them.
        this.interstitialAd.setAdListener(this.scarAdListener.adListener);
        this.scarAdListener.loadedListener = loadListener;
        this.interstitialAd.loadAd(adRequest);
    }

    @Override
    public void showAd(Activity activity) {
        // Showing needs a finished load; otherwise a not-loaded error for this ad unit goes to the
        // error handler and nothing is shown.
        if (this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        } else {
            this.errorHandler.handleError(AdErrors.notLoaded(this.adConfig));
        }
    }
}
