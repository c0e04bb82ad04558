/*
 * A BaseEvent with id Music_songs whose extra-info map holds one ConfigPair using that id as both
 * key and value.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.BaseEvent
import unnamed.ConfigPair
import unnamed.MapHelper

@Keep
class MusicSongsEvent : BaseEvent(
    id = "Music_songs",
    extraInfo = MapHelper.toMap(
        ConfigPair("Music_songs", "Music_songs")
    )
)
