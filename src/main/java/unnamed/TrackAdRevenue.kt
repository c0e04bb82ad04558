package unnamed

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdValue

/**
 * Reports one ad's earnings to Adjust as AdMob ad revenue (the Adjust part of
 * CommonUtils.trackAdRevenue; its Firebase part, which pools revenue up to a threshold, comes with
 * CommonUtils).
 */
fun trackAdRevenue(adValue: AdValue?, type: AdFormat) {
    val tracker = AdjustTracker.instance ?: return
    if (tracker.isEnabled() && adValue != null) {
        val adRevenue = AdjustAdRevenue("admob_sdk")
        adRevenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)
        Adjust.trackAdRevenue(adRevenue)
    }
}
