package unnamed

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/** Reports what a open ad earned as ad revenue. */
class OpenAdPaidEventHolder private constructor() : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        trackAdRevenue(adValue, AdFormat.OPEN)
    }

    companion object {
        @JvmField
        val INSTANCE = OpenAdPaidEventHolder()
    }
}
