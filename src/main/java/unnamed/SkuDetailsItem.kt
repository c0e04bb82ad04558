package unnamed

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.c

/** A product the store lists: its Play product details, the purchases of it, and whether it is the premium product. */
class SkuDetailsItem(
    val skuDetails: c,
    var purchases: MutableList<Purchase>? = null,
) {
    var isPremiumProduct: Boolean = false

    /** The name the settings screens read the product details under. */
    val details: c get() = skuDetails
}
