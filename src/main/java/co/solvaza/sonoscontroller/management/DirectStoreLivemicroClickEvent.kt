/*
 * Defines the "Direct_store_livemicro_click" analytics event with a single property whose key and
 * value both repeat the event name.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.AnalyticsEvent
import unnamed.ConfigPair
import unnamed.EventParams

@Keep
class DirectStoreLivemicroClickEvent : AnalyticsEvent(
    name = "Direct_store_livemicro_click",
    properties = EventParams.of(
        ConfigPair("Direct_store_livemicro_click", "Direct_store_livemicro_click")
    )
)
