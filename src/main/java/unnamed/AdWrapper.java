package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Base of an ad of type T: loads it, holds it once loaded (ad, null before), shows it; errors go
 * to errorHandler, ad events through callbacks.
 */
public abstract class AdWrapper<T> {
    public final Context context;
    public final AdParams adParams;
    public final SdkConfig config;
    public final ErrorHandler errorHandler;
    public Object callbacks;
    public T ad;

    public AdWrapper(Context context, AdParams adParams, SdkConfig config, ErrorHandler errorHandler) {
        this.context = context;
        this.adParams = adParams;
        this.config = config;
        this.errorHandler = errorHandler;
    }

    public abstract void loadAd(AdRequest adRequest, AdLoadCallback onAdListener);

    public abstract void show(Activity activity);
}
