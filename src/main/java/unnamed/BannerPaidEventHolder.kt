package unnamed

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/** Reports what a banner ad earned as ad revenue. */
class BannerPaidEventHolder private constructor() : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        trackAdRevenue(adValue, AdFormat.BANNER)
    }

    companion object {
        @JvmField
        val INSTANCE = BannerPaidEventHolder()
    }
}
