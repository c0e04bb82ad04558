/*
 * Defines a BaseEvent with id Vulcan_first_open whose extra-info map holds one ConfigPair with
 * that id as both key and value.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.BaseEvent
import unnamed.ConfigPair
import unnamed.MapHelper

@Keep
class VulcanFirstOpen : BaseEvent(
    id = "Vulcan_first_open",
    extraInfo = MapHelper.toMap(
       ConfigPair("Vulcan_first_open", "Vulcan_first_open")
    )
)
