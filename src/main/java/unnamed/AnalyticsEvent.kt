package unnamed

/**
 * An analytics event: its name and parameters, and for a purchase the order details that the
 * Adjust revenue tracking reads (CommonUtils.trackAdjustPurchase).
 */
open class AnalyticsEvent(
    name: String,
    properties: Map<String, String>,
    override val sku: String? = null,
    override val price: Double? = null,
    override val currency: String? = null,
    override val orderId: String? = null,
    override val signature: String? = null,
    override val purchaseToken: String? = null,
    override val purchaseTime: Long? = null
) : EventData {
    override val eventType: String = name
    override val eventParam: Map<String, String> = properties

    /** The form Java subclasses call: the last two arguments are Kotlin's default-argument mask and marker. */
    constructor(
        name: String, properties: Map<String, String>, sku: String?, price: Double?, currency: String?,
        orderId: String?, signature: String?, purchaseToken: String?, purchaseTime: Long?, mask: Int, marker: Any?
    ) : this(name, properties, sku, price, currency, orderId, signature, purchaseToken, purchaseTime)
}
