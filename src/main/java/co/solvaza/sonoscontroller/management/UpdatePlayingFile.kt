/*
 * Data class carrying a nullable MediaItem, a nullable RecordedFile and four read-only flags,
 * isMusic, isPlay, isNext and isPrevious, with generated equals, hashCode and copy.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import co.solvaza.sonoscontroller.objects.MediaItem
import co.solvaza.sonoscontroller.objects.RecordedFile

@Keep
data class UpdatePlayingFile(
    val music: MediaItem?,
    val record: RecordedFile?,
    val isMusic: Boolean,
    val isPlay: Boolean,
    val isNext: Boolean,
    val isPrevious: Boolean
)
