package unnamed

/** An analytics event named by its id, with its extra parameters. */
open class BaseEvent(id: String, extraInfo: Map<String, String>) : AnalyticsEvent(id, extraInfo)
