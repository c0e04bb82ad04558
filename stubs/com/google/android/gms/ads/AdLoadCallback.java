// Stand-in for Google Mobile Ads' AdLoadCallback (not served here): told of a loaded ad or a failed load.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}

    /** Answers a request at once: no fill when the setting asks for it, else the placeholder ad. */
    public static <AdT> void answer(AdLoadCallback<AdT> callback, AdT placeholder) {
        if (StubAds.noFill()) {
            callback.onAdFailedToLoad(StubAds.noFillError());
        } else {
            callback.onAdLoaded(placeholder);
        }
    }
}
