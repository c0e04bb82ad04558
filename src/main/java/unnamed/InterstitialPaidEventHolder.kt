package unnamed

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/** Reports what an interstitial ad earned as ad revenue. */
class InterstitialPaidEventHolder private constructor() : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        trackAdRevenue(adValue, AdFormat.INTER)
    }

    companion object {
        @JvmField
        val INSTANCE = InterstitialPaidEventHolder()
    }
}
