/*
 * Builds a BaseEvent with id Monthly whose extra-info map holds one entry, the key type paired
 * with the constructor argument.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.BaseEvent
import unnamed.ConfigPair
import unnamed.MapHelper

@Keep
class Monthly(type: String) : BaseEvent(
    id = "Monthly",
    extraInfo = MapHelper.toMap(ConfigPair("type", type))
)
