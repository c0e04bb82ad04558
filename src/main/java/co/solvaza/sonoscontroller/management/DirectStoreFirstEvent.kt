/*
 * Defines the "Direct_store_first" analytics event with one fixed property whose key and value
 * equal the name.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.AnalyticsEvent
import unnamed.ConfigPair
import unnamed.EventParams

@Keep
class DirectStoreFirstEvent : AnalyticsEvent(
    name = "Direct_store_first",
    properties = EventParams.of(
        ConfigPair("Direct_store_first", "Direct_store_first")
    )
)
