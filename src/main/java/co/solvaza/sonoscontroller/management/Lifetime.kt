/*
 * Defines the "Lifetime" analytics event, whose single "type" property holds the string the caller
 * passes in.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.AnalyticsEvent
import unnamed.ConfigPair
import unnamed.EventParams

@Keep
class Lifetime(
    type: String
) : AnalyticsEvent(
    name = "Lifetime",
    properties = EventParams.of(
        ConfigPair("type", type)
    )
)
