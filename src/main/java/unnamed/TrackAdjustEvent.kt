package unnamed

/** CommonUtils.trackAdjustEvent, for Kotlin callers: analytics, and Adjust where it has a token for the event. */
fun trackAdjustEvent(eventData: EventData) = CommonUtils.trackAdjustEvent(eventData)
