package unnamed

import com.android.billingclient.api.a
import com.google.android.gms.internal.play_billing.zzb
import java.util.concurrent.Callable

/** Asks the billing service to acknowledge a purchase and hands the result to the listener on the main thread. */
class AcknowledgeCallable(
    private val client: a,
    private val params: AcknowledgeParams,
    private val listener: AcknowledgeResultListener,
) : Callable<Any?> {
    override fun call(): Any? {
        val service = client.g
        val result = if (service == null) {
            BillingResultPresets.SERVICE_DISCONNECTED
        } else {
            try {
                BillingResponse().apply { responseCode = service.acknowledge(params.purchaseToken) }
            } catch (e: Exception) {
                zzb.zzk("BillingClient", "Error acknowledge purchase!", e)
                BillingResultPresets.SERVICE_DISCONNECTED
            }
        }
        client.c.post { listener.onAcknowledged(result) }
        return null
    }
}
