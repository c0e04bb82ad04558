package unnamed

/** The tracking parameters saved when a purchase flow starts, read back when it ends. */
data class SavedPurchaseInfo(
    val accountId: String? = null,
    val profileId: String? = null,
    val orderId: String? = null,
    val extraInfo: Map<String, String>? = null,
)
