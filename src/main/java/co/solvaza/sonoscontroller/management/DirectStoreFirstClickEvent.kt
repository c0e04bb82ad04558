/*
 * Defines the "Direct_store_first_click" analytics event, whose only property uses the event name
 * as both key and value.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.AnalyticsEvent
import unnamed.ConfigPair
import unnamed.EventParams

@Keep
class DirectStoreFirstClickEvent : AnalyticsEvent(
    name = "Direct_store_first_click",
    properties = EventParams.of(
        ConfigPair("Direct_store_first_click", "Direct_store_first_click")
    )
)
