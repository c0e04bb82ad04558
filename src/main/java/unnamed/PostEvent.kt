package unnamed

/** Sends an analytics event to the app's analytics helper, once start-up has made it. */
fun postEvent(event: EventData) {
    AnalyticsHelper.instance?.track(event)
}
