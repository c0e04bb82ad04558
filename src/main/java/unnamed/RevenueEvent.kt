package unnamed

/** Ad revenue in a currency other than USD, tracked once it adds up past the threshold. */
class RevenueEvent(currency: String, value: Float) :
    AnalyticsEvent(EventNameBuilder().eventType, EventParams.of(ConfigPair("currency", currency), ConfigPair("value", value.toString())))
