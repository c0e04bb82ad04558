/*
 * Data class bundling a nullable ArrayList of MediaItem, a nullable ArrayList of RecordedFile and
 * an isMusic flag, with generated equals, hashCode and copy.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import co.solvaza.sonoscontroller.objects.MediaItem
import co.solvaza.sonoscontroller.objects.RecordedFile

import java.util.ArrayList

@Keep
data class UpdatePlayList(
    val musicList: ArrayList<MediaItem>?,
    val recordList: ArrayList<RecordedFile>?,
    val isMusic: Boolean
)
