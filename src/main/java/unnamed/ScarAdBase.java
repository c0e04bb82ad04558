package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

/**
 * Base of an interstitial ad over Google Mobile Ads: its context, configuration, query info and
 * error handler; loads and shows.
 */
public abstract class ScarAdBase {
    public final Context context;
    public final AdUnitConfig adConfig;
    public final QueryInfo queryInfo;
    public final ErrorHandler errorHandler;

    public ScarAdBase(Context context, AdUnitConfig adConfig, QueryInfo queryInfo, ErrorHandler errorHandler) {
        this.context = context;
        this.adConfig = adConfig;
        this.queryInfo = queryInfo;
        this.errorHandler = errorHandler;
    }

    public abstract void showAd(Activity activity);

    public abstract void loadAd(AdsLoadedListener listener, AdRequest request);
}
