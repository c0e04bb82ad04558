/*
 * Defines the "Direct_store_click" analytics event with one fixed property whose key and value
 * both repeat the name.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.AnalyticsEvent
import unnamed.ConfigPair
import unnamed.EventParams

@Keep
class DirectStoreClickEvent : AnalyticsEvent(
    name = "Direct_store_click",
    properties = EventParams.of(
        ConfigPair("Direct_store_click", "Direct_store_click")
    )
)
