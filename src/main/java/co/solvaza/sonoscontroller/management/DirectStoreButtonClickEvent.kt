/*
 * Defines the "Direct_store_button_click" analytics event with one fixed property; its key and
 * value both equal the event name.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.AnalyticsEvent
import unnamed.ConfigPair
import unnamed.EventParams

@Keep
class DirectStoreButtonClickEvent : AnalyticsEvent(
    name = "Direct_store_button_click",
    properties = EventParams.of(
        ConfigPair("Direct_store_button_click", "Direct_store_button_click")
    )
)
