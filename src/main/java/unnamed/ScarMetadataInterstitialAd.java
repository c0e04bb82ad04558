package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public class ScarMetadataInterstitialAd extends dk2 {
    public InterstitialAd interstitialAd;
    public cl2 scarAdListener;

    public ScarMetadataInterstitialAd(Context context, QueryInfo queryInfo, ik2 metadata, ErrorHandler errorHandler, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        super(context, metadata, queryInfo, errorHandler);
        InterstitialAd newInterstitialAd = new InterstitialAd(this.a);
        this.interstitialAd = newInterstitialAd;
        newInterstitialAd.setAdUnitId(this.b.c);
        this.scarAdListener = new cl2(this.interstitialAd, scarInterstitialAdHandler);
    }

    @Override
    public void c(xu0 loadListener, AdRequest adRequest) {
        // The listener is attached and the load listener stored before loadAd, so callbacks fired
        // during loading reach them.
        this.interstitialAd.setAdListener(this.scarAdListener.c);
        this.scarAdListener.b = loadListener;
        this.interstitialAd.loadAd(adRequest);
    }

    @Override
    public void a(Activity activity) {
        // Calling this before loading finishes reports an error through the handler instead of
        // showing anything.
        if (this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        } else {
            this.d.handleError(dn0.a(this.b));
        }
    }
}
