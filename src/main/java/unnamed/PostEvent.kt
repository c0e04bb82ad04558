package unnamed

import android.util.Log

/** Sends an analytics event (here: logcat; the analytics trackers come with start-up). */
fun postEvent(event: EventData) {
    Log.d("AnalyticsEvent", "${event.eventType} ${event.eventParam}")
}
