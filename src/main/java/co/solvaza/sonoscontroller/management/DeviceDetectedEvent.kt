/*
 * Defines an analytics event named "Device_detected" with one property whose key and value both
 * repeat that name.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.AnalyticsEvent
import unnamed.ConfigPair
import unnamed.EventParams

@Keep
class DeviceDetectedEvent : AnalyticsEvent(
    name = "Device_detected",
    properties = EventParams.of(
        ConfigPair("Device_detected", "Device_detected")
    )
)
