/*
 * A BaseEvent with id Recorder_play whose extra-info map holds one ConfigPair using that id as
 * both key and value.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.BaseEvent
import unnamed.ConfigPair
import unnamed.MapHelper

@Keep
class RecorderPlayEvent : BaseEvent(
    id = "Recorder_play",
    extraInfo = MapHelper.toMap(
        ConfigPair("Recorder_play", "Recorder_play")
    )
)
