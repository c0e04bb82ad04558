/*
 * Defines the "Direct_store_recorder" analytics event, whose one property uses the event name as
 * both key and value.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.AnalyticsEvent
import unnamed.ConfigPair
import unnamed.EventParams

@Keep
class DirectStoreRecorderEvent : AnalyticsEvent(
    name = "Direct_store_recorder",
    properties = EventParams.of(
        ConfigPair("Direct_store_recorder", "Direct_store_recorder")
    )
)
