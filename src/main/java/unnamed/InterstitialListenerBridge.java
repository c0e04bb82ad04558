package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

/**
 * Passes an interstitial's ad events (loaded, failed to load, closed) on to its handler, and keeps
 * the listener its load was asked with.
 */
public class InterstitialListenerBridge {
    public final InterstitialAd interstitialAd;
    public final AdListener adListener;
    public AdsLoadedListener loadedListener;

    public InterstitialListenerBridge(InterstitialAd interstitialAd, final ScarInterstitialAdHandler handler) {
        this.interstitialAd = interstitialAd;
        this.adListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                handler.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                handler.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdClosed() {
                handler.onAdClosed();
            }
        };
    }
}
