package unnamed

import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

/**
 * Sends an event to analytics, and to Adjust when Adjust is on and has a token for the event's
 * type (the work of CommonUtils.trackAdjustEvent, for Kotlin callers).
 */
fun trackAdjustEvent(eventData: EventData) {
    AnalyticsHelper.instance?.track(eventData)
    val tracker = AdjustTracker.instance ?: return
    val eventToken = tracker.eventTokens?.get(eventData.eventType)
    if (tracker.isEnabled() && !eventToken.isNullOrEmpty()) {
        val adjustEvent = AdjustEvent(eventToken)
        adjustEvent.partnerParameters = eventData.eventParam
        Adjust.trackEvent(adjustEvent)
        Log.d("Adjust", eventData.eventType + " | " + eventToken)
    }
}
