package unnamed

/** Analytics event of a verified purchase, with the order details the revenue tracking reads. */
class PurchaseEvent(
    val item: String,
    orderId: String?,
    signature: String?,
    purchaseToken: String?,
    price: Double?,
    currency: String?,
    val productId: String,
    purchaseTime: Long?,
    val verificationStatus: String,
    val verificationMethod: String,
    val dsCondition: String?,
) : AnalyticsEvent(
    "purchase",
    mapOf(
        "item_name" to item,
        "product_id" to productId,
        "verify_status" to verificationStatus,
        "verify_method" to verificationMethod,
        "ds_condition" to dsCondition.orEmpty(),
    ),
    item, price, currency, orderId, signature, purchaseToken, purchaseTime
)
