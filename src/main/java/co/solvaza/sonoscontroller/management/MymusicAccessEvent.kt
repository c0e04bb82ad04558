/*
 * Defines a BaseEvent with id Mymusic_access whose extra-info map holds one ConfigPair with that
 * id as both key and value.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.BaseEvent
import unnamed.ConfigPair
import unnamed.MapHelper

@Keep
class MymusicAccessEvent : BaseEvent(
    id = "Mymusic_access",
    extraInfo = MapHelper.toMap(
        ConfigPair("Mymusic_access", "Mymusic_access")
    )
)
