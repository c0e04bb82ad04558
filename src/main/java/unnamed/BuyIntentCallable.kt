package unnamed

import android.os.Bundle
import com.android.billingclient.api.a
import java.util.concurrent.Callable

/** Asks the billing service for the buy intent of a product. */
class BuyIntentCallable(
    private val client: a,
    private val productId: String,
    private val productType: String,
) : Callable<Bundle> {
    override fun call(): Bundle {
        val service = client.g ?: return Bundle().apply { putInt("RESPONSE_CODE", -1) }
        return service.buyIntent(client.e, productId, productType)
    }
}
