/*
 * Defines the "Direct_store" analytics event with one property whose key and value both repeat the
 * name.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.AnalyticsEvent
import unnamed.ConfigPair
import unnamed.EventParams

@Keep
class DirectStoreEvent : AnalyticsEvent(
    name = "Direct_store",
    properties = EventParams.of(
        ConfigPair("Direct_store", "Direct_store")
    )
)
