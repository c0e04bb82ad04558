/*
 * Defines the "Direct_store_connection_click" analytics event, carrying one property whose key and
 * value are both the event name.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.AnalyticsEvent
import unnamed.ConfigPair
import unnamed.EventParams

@Keep
class DirectStoreConnectionClickEvent : AnalyticsEvent(
    name = "Direct_store_connection_click",
    properties = EventParams.of(
        ConfigPair("Direct_store_connection_click", "Direct_store_connection_click")
    )
)
