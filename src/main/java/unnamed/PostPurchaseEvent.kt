package unnamed

/**
 * CommonUtils.trackAdjustPurchase, for Kotlin callers: a purchase's analytics event, with its
 * revenue details; isLifetime tells a one-time product from a subscription.
 */
fun postPurchaseEvent(event: EventData, isLifetime: Boolean) = CommonUtils.trackAdjustPurchase(event, isLifetime)
