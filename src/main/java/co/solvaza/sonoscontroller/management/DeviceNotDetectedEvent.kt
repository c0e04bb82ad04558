/*
 * Defines the "Device_not_detected" analytics event, carrying a single property whose key and
 * value equal the event name.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.AnalyticsEvent
import unnamed.ConfigPair
import unnamed.EventParams

@Keep
class DeviceNotDetectedEvent : AnalyticsEvent(
    name = "Device_not_detected",
    properties = EventParams.of(
        ConfigPair("Device_not_detected", "Device_not_detected")
    )
)
