package unnamed

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.a
import com.google.android.gms.internal.play_billing.zzb
import java.util.concurrent.Callable

/** Asks the billing service for the owned purchases of a product type and hands them to the listener on the main thread. */
class QueryPurchasesCallable(
    private val client: a,
    private val productType: String,
    private val listener: BillingUpdateListener,
) : Callable<Any?> {
    override fun call(): Any? {
        val service = client.g
        var result = BillingResultPresets.OK
        var purchases: List<Purchase> = emptyList()
        if (service == null) {
            result = BillingResultPresets.SERVICE_DISCONNECTED
        } else {
            try {
                purchases = service.purchases(productType)
            } catch (e: Exception) {
                zzb.zzk("BillingClient", "Got an exception trying to get purchases!", e)
                result = BillingResultPresets.ERROR
            }
        }
        client.c.post { listener.onPurchaseHistoryResponse(result, purchases) }
        return null
    }
}
