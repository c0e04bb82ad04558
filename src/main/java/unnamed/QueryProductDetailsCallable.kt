/*
 * Runs one product-details query. It reads the service from client.g, asks it for the products in
 * params.a, and posts the result and details to the listener through client.c. A missing service
 * or a thrown exception still ends in that one posted call, with an empty list.
 */
package unnamed

import com.android.billingclient.api.a
import com.android.billingclient.api.c
import com.android.billingclient.api.d
import com.google.android.gms.internal.play_billing.zzb
import java.util.concurrent.Callable

/** Asks the billing service for the details of the queried products and hands them to the listener on the main thread. */
class QueryProductDetailsCallable(
    private val client: a,
    private val params: d,
    private val listener: SkuDetailsListener,
) : Callable<Any?> {
    override fun call(): Any? {
        val service = client.g
        var result = BillingResultPresets.OK
        // Stays empty unless the service answers, so failures hand the listener no stale products.
        var details: List<c> = emptyList()
        if (service == null) {
            result = BillingResultPresets.SERVICE_DISCONNECTED
        } else {
            try {
                details = service.productDetails(client.e.packageName, params.a)
            } catch (e: Exception) {
                zzb.zzk("BillingClient", "queryProductDetails got an exception.", e)
                result = BillingResultPresets.ERROR
            }
        }
        // Posted after every branch, so each call answers the listener exactly once.
        client.c.post { listener.onSkuDetailsResponse(result, details) }
        return null
    }
}
