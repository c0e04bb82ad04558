/*
 * Defines the "Micro_stop" analytics event with one property whose key and value both repeat the
 * name.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.AnalyticsEvent
import unnamed.ConfigPair
import unnamed.EventParams

@Keep
class MicroStopEvent : AnalyticsEvent(
    name = "Micro_stop",
    properties = EventParams.of(
        ConfigPair("Micro_stop", "Micro_stop")
    )
)
