package unnamed

import com.android.billingclient.api.a

/** Answers an acknowledgement that took too long with a timeout. */
class AcknowledgeTimeout(private val client: a, private val listener: AcknowledgeResultListener) : Runnable {
    override fun run() {
        client.f.logFailure(BillingEvents.failure(24, 3, BillingResultPresets.SERVICE_TIMEOUT))
        listener.onAcknowledged(BillingResultPresets.SERVICE_TIMEOUT)
    }
}
