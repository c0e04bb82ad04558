package unnamed

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/** Reports what a rewarded ad earned as ad revenue. */
class RewardedPaidEventHolder private constructor() : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        trackAdRevenue(adValue, AdFormat.REWARD)
    }

    companion object {
        @JvmField
        val INSTANCE = RewardedPaidEventHolder()
    }
}
