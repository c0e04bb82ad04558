// Stand-in for Google Mobile Ads' full-screen ads (not served here): a labelled full-screen dialog
// that shows over the activity and closes when dismissed.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.TextView;

public class PlaceholderFullScreenAd {
    private final String label;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private Dialog dialog;

    protected PlaceholderFullScreenAd(String label) {
        this.label = label;
    }

    public void show(Activity activity) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (activity.isFinishing()) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The activity is finishing.", "com.google.android.gms.ads", null));
            }
            return;
        }
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText("Test ad: " + label);
        text.setGravity(Gravity.CENTER);
        dialog.setContentView(text);
        text.setOnClickListener(v -> {
            if (callback != null) callback.onAdClicked();
        });
        dialog.setOnDismissListener(d -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
        dialog.show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        // A placeholder earns nothing, but its paid event is reported as a real one is.
        if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(new AdValue(0L, "USD"));
    }

    /** Closes the ad as the user's close button does. */
    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }
}
