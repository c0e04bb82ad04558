/*
 * A BaseEvent with id Not_filter_devices_list whose extra-info map has one entry, keyed by that
 * id, with the device string passed to the constructor as its value.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.BaseEvent
import unnamed.ConfigPair
import unnamed.MapHelper

@Keep
class NotFilterDevicesListEvent(device: String) : BaseEvent(
    id = "Not_filter_devices_list",
    extraInfo = MapHelper.toMap(
        ConfigPair("Not_filter_devices_list", device)
    )
)
