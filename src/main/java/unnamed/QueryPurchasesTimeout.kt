package unnamed

import com.android.billingclient.api.a

/** Answers a purchases query that took too long with a timeout and no purchases. */
class QueryPurchasesTimeout(private val client: a, private val listener: BillingUpdateListener) : Runnable {
    override fun run() {
        client.f.logFailure(BillingEvents.failure(24, 9, BillingResultPresets.SERVICE_TIMEOUT))
        listener.onPurchaseHistoryResponse(BillingResultPresets.SERVICE_TIMEOUT, emptyList())
    }
}
