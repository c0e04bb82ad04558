/*
 * Defines a BaseEvent with id Recorder_access whose extra-info map holds one ConfigPair with that
 * id as both key and value.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.BaseEvent
import unnamed.ConfigPair
import unnamed.MapHelper

@Keep
class RecorderAccessEvent : BaseEvent(
    id = "Recorder_access",
    extraInfo = MapHelper.toMap(
        ConfigPair("Recorder_access", "Recorder_access")
    )
)
