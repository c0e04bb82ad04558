package unnamed

/** The name under which ad revenue is reported to analytics. */
class EventNameBuilder {
    val eventType: String = "ad_revenue"
}
