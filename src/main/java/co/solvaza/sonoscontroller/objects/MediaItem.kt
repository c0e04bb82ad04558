/*
 * Describes one media entry by id, album, name and path, with mutable duration, artist, added and
 * playing state.
 */
package co.solvaza.sonoscontroller.objects

import android.content.Context
import androidx.annotation.Keep
import java.io.File

@Keep
data class MediaItem(
    val id: Int,
    val albumName: String,
    val name: String,
    val path: String,
    var videoDuration: Long = 0L,
    var artist: String = "",
    var isAdded: Boolean = false,
    var isPlay: Boolean = false
) {
    /**
     * Builds the File from path alone; the context argument is unused.
     */
    fun getMediaFile(context: Context): File {
        return File(path)
    }

    companion object {}
}
