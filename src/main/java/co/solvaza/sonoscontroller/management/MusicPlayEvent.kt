/*
 * A BaseEvent with id Music_play whose extra-info map holds one ConfigPair using that id as both
 * key and value.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.BaseEvent
import unnamed.ConfigPair
import unnamed.MapHelper

@Keep
class MusicPlayEvent : BaseEvent(
    id = "Music_play",
    extraInfo = MapHelper.toMap(
        ConfigPair("Music_play", "Music_play")
    )
)
