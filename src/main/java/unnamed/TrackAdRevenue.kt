package unnamed

import com.google.android.gms.ads.AdValue

/** CommonUtils.trackAdRevenue, for Kotlin callers: one ad's earnings. */
fun trackAdRevenue(adValue: AdValue?, type: AdFormat) = CommonUtils.trackAdRevenue(adValue, null, type, 0)
