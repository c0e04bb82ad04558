/*
 * Defines the "Livemicro_access" analytics event with one fixed property whose key and value both
 * equal its name.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.AnalyticsEvent
import unnamed.ConfigPair
import unnamed.EventParams

@Keep
class LivemicroAccessEvent : AnalyticsEvent(
    name = "Livemicro_access",
    properties = EventParams.of(
        ConfigPair("Livemicro_access", "Livemicro_access")
    )
)
