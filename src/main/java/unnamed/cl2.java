package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

/**
 * Passes an interstitial's ad events (c: loaded, failed to load, closed) on to its handler, and
 * keeps the listener its load was asked with (b).
 */
public class cl2 {
    public final InterstitialAd a;
    public xu0 b;
    public final AdListener c;

    public cl2(InterstitialAd interstitialAd, final ScarInterstitialAdHandler handler) {
        this.a = interstitialAd;
        this.c = new InterstitialListenerBridge(interstitialAd, handler).adListener;
    }
}
