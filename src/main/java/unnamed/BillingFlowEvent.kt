package unnamed

/** Analytics event: a purchase flow was launched for an item, from a store condition, with extra tracking info. */
data class BillingFlowEvent(
    val itemName: String,
    val dsCondition: String,
    val extraInfo: Map<String, String>,
) : AnalyticsEvent("billing_flow", mapOf("item_name" to itemName, "ds_condition" to dsCondition) + extraInfo)
