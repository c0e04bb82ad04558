/*
 * Defines the "Micro_play_recorded" analytics event, whose only property uses the event name as
 * both key and value.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.AnalyticsEvent
import unnamed.ConfigPair
import unnamed.EventParams

@Keep
class MicroPlayRecordedEvent : AnalyticsEvent(
    name = "Micro_play_recorded",
    properties = EventParams.of(
        ConfigPair("Micro_play_recorded", "Micro_play_recorded")
    )
)
