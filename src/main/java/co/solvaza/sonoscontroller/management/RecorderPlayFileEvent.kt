/*
 * Defines a BaseEvent with id Recorder_play_file whose extra-info map holds one ConfigPair with
 * that id as both key and value.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.BaseEvent
import unnamed.ConfigPair
import unnamed.MapHelper

@Keep
class RecorderPlayFileEvent : BaseEvent(
    id = "Recorder_play_file",
    extraInfo = MapHelper.toMap(
        ConfigPair("Recorder_play_file", "Recorder_play_file")
    )
)
