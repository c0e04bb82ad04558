package unnamed

/** Analytics event: a purchase update repeated an order id already handled. */
class DuplicateOrderEvent : AnalyticsEvent("duplicate_order", emptyMap())
