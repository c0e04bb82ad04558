/*
 * Defines the "Micro_play" analytics event with one property whose key and value both repeat the
 * name.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.AnalyticsEvent
import unnamed.ConfigPair
import unnamed.EventParams

@Keep
class MicroPlayEvent : AnalyticsEvent(
    name = "Micro_play",
    properties = EventParams.of(
        ConfigPair("Micro_play", "Micro_play")
    )
)
