/*
 * Defines the "Direct_store_button" analytics event, whose single property uses the event name as
 * both key and value.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.AnalyticsEvent
import unnamed.ConfigPair
import unnamed.EventParams

@Keep
class DirectStoreButtonEvent : AnalyticsEvent(
    name = "Direct_store_button",
    properties = EventParams.of(
        ConfigPair("Direct_store_button", "Direct_store_button")
    )
)
