/*
 * Defines a BaseEvent with id Sonosapp_access whose extra-info map holds one ConfigPair with that
 * id as both key and value.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.BaseEvent
import unnamed.ConfigPair
import unnamed.MapHelper

@Keep
class SonosappAccessEvent : BaseEvent(
    id = "Sonosapp_access",
    extraInfo = MapHelper.toMap(
        ConfigPair("Sonosapp_access", "Sonosapp_access")
    )
)
