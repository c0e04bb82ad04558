/*
 * Defines the "Direct_store_recorder_click" analytics event with a single property whose key and
 * value both repeat the event name.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.AnalyticsEvent
import unnamed.ConfigPair
import unnamed.EventParams

@Keep
class DirectStoreRecorderClickEvent : AnalyticsEvent(
    name = "Direct_store_recorder_click",
    properties = EventParams.of(
        ConfigPair("Direct_store_recorder_click", "Direct_store_recorder_click")
    )
)
