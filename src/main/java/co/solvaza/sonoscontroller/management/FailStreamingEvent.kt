/*
 * Defines the "Fail_streaming" analytics event with one property whose key and value both repeat
 * the name.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.AnalyticsEvent
import unnamed.ConfigPair
import unnamed.EventParams

@Keep
class FailStreamingEvent : AnalyticsEvent(
    name = "Fail_streaming",
    properties = EventParams.of(
        ConfigPair("Fail_streaming", "Fail_streaming")
    )
)
