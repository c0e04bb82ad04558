/*
 * Small static helpers: layout params carrying one rule, and two pass-through logging calls.
 */
package unnamed;

import android.widget.RelativeLayout;

import com.google.android.gms.measurement.internal.zzhw;

public final class UiHelper {
    public static RelativeLayout.LayoutParams createRuleParams(int width, int height, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        // Adds one rule verb with no anchor, for example RelativeLayout.CENTER_IN_PARENT.
        params.addRule(rule);
        return params;
    }

    public static void logInfo(zzhw service, String message) {
        service.zzj().zzn().zza(message);
    }

    public static void trackEvent(String segment1, String segment2, String segment3, com.applovin.impl.sdk.w logger, String fallback) {
        // The three segments are joined with no separator and passed as the second argument, after
        // fallback.
        logger.b(fallback, segment1 + segment2 + segment3);
    }
}
