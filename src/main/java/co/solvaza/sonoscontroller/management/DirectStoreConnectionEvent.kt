/*
 * Defines the "Direct_store_connection" analytics event with a single fixed property whose key and
 * value both equal its name.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.AnalyticsEvent
import unnamed.ConfigPair
import unnamed.EventParams

@Keep
class DirectStoreConnectionEvent : AnalyticsEvent(
    name = "Direct_store_connection",
    properties = EventParams.of(
        ConfigPair("Direct_store_connection", "Direct_store_connection")
    )
)
