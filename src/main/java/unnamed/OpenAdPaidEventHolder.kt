package unnamed

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import co.solvaza.library.views.BaseApplication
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

        /** Back from a page the app opened (such as Play's subscriptions), the products are loaded again. */
        val reloadSkuListCallback = ActivityResultCallback<ActivityResult> {
            BaseApplication.instance.getRepository().reloadProducts()
        }
    }
}
