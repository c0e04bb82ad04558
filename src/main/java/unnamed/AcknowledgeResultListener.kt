package unnamed

import android.util.Log

/** Hears the result of acknowledging a purchase for the billing manager, and logs it. */
class AcknowledgeResultListener(private val manager: BillingManager) {
    fun onAcknowledged(result: BillingResponse) {
        Log.d(manager.tag, "acknowledgePurchase: ${result.responseCode} ${result.debugMessage}")
    }
}
