package unnamed

import com.android.billingclient.api.a

/** Answers a product query that took too long with a timeout and no products. */
class QueryProductDetailsTimeout(private val client: a, private val listener: SkuDetailsListener) : Runnable {
    override fun run() {
        client.f.logFailure(BillingEvents.failure(24, 7, BillingResultPresets.SERVICE_TIMEOUT))
        listener.onSkuDetailsResponse(BillingResultPresets.SERVICE_TIMEOUT, ArrayList())
    }
}
