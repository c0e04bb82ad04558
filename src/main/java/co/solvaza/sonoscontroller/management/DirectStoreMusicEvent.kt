/*
 * Defines the "Direct_store_music" analytics event with one fixed property whose key and value
 * both equal the name.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.AnalyticsEvent
import unnamed.ConfigPair
import unnamed.EventParams

@Keep
class DirectStoreMusicEvent : AnalyticsEvent(
    name = "Direct_store_music",
    properties = EventParams.of(
        ConfigPair("Direct_store_music", "Direct_store_music")
    )
)
