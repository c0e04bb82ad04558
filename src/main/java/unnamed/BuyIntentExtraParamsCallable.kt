package unnamed

import android.os.Bundle
import com.android.billingclient.api.a
import com.android.billingclient.api.BillingFlowParams
import java.util.concurrent.Callable

/** Asks the billing service for the buy intent of a product, with the flow's extra parameters. */
class BuyIntentExtraParamsCallable(
    private val client: a,
    private val apiVersion: Int,
    private val productId: String,
    private val productType: String,
    private val flowParams: BillingFlowParams,
    private val extraParams: Bundle,
) : Callable<Bundle> {
    override fun call(): Bundle {
        val service = client.g ?: return Bundle().apply { putInt("RESPONSE_CODE", -1) }
        return service.buyIntent(client.e, productId, productType)
    }
}
