// Stand-in for Google Mobile Ads' BaseAdView (not served here): a banner that, once loaded, shows a
// labelled placeholder in place of an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class BaseAdView extends FrameLayout {
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private AdSize adSize;
    private String adUnitId;

    protected BaseAdView(Context context) {
        super(context);
    }

    /**
     * The request argument is ignored and nothing is fetched: the answer is a placeholder or
     * StubAds' no-fill error, and where the real SDK throws if the ad size or ad unit id is unset,
     * this stub goes on loading.
     */
    public void loadAd(AdRequest request) {
        StubAds.post(() -> {
            if (StubAds.noFill()) {
                if (adListener != null) adListener.onAdFailedToLoad(StubAds.noFillError());
                return;
            }
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("Test ad: banner");
            label.setGravity(Gravity.CENTER);
            // With no ad size set, the placeholder falls back to a 50 dp height.
            int height = adSize == null ? 50 : adSize.getHeight();
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT,
                    (int) (height * getResources().getDisplayMetrics().density)));
            label.setOnClickListener(v -> {
                if (adListener != null) adListener.onAdClicked();
            });
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
            // A placeholder earns nothing, but its paid event is reported as a real one is.
            if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(new AdValue(0L, "USD"));
        });
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
