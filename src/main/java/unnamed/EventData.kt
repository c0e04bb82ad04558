package unnamed

/** What the analytics and Adjust trackers read off an event. */
interface EventData {
    val eventType: String
    val eventParam: Map<String, String>
    val sku: String?
    val price: Double?
    val currency: String?
    val orderId: String?
    val signature: String?
    val purchaseToken: String?
    val purchaseTime: Long?
}
