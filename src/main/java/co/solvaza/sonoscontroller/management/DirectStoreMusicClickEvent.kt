/*
 * Defines the "Direct_store_music_click" analytics event, whose only property has the event name
 * as both key and value.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.AnalyticsEvent
import unnamed.ConfigPair
import unnamed.EventParams

@Keep
class DirectStoreMusicClickEvent : AnalyticsEvent(
    name = "Direct_store_music_click",
    properties = EventParams.of(
        ConfigPair("Direct_store_music_click", "Direct_store_music_click")
    )
)
