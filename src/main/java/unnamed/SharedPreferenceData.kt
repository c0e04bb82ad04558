package unnamed

/** The last purchase the app saved: order id, token, products, state, time and billing period. */
data class SharedPreferenceData(
    val orderId: String? = null,
    val token: String? = null,
    val products: List<String>? = null,
    val purchaseState: Int? = null,
    val purchaseTime: Long? = null,
    val period: String? = null,
)
