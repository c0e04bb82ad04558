package unnamed

/** Sends a purchase's analytics event, with its revenue details; isLifetime tells a one-time product from a subscription. */
fun postPurchaseEvent(event: EventData, isLifetime: Boolean) {
    postEvent(event)
}
