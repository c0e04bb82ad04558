/*
 * Holds state for the recorded-music screen. It lists recordings from the app's external cache
 * directory, deletes them, and tracks remote playback through the device manager's media control.
 * A position timer, kept in positionTimer, drives positionListener. The listener marks playback as
 * started once a position above zero arrives. When the position later drops back to zero, it
 * cancels the timer and runs onPlaybackEnded. Both stopPlayback and cancelPositionTimer clear the
 * timer, so polling stops.
 */
package co.solvaza.sonoscontroller.views.main.mymusic

import android.app.Application
import co.solvaza.sonoscontroller.objects.MediaItem
import co.solvaza.sonoscontroller.objects.RecordedFile
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.command.ServiceCommandError
import java.io.File
import java.util.ArrayList
import java.util.Timer
import java.util.concurrent.TimeUnit
import unnamed.BaseViewModel
import unnamed.DeviceManager
import unnamed.EventTracker
import unnamed.Logger
import unnamed.MyHTTPD

class MyMusicViewModel(
    application: Application,
    val deviceManager: DeviceManager,
    eventTrackingManager: EventTracker,
    val httpServer: MyHTTPD
) : BaseViewModel(application) {
    @JvmField var mediaItems: ArrayList<MediaItem> = arrayListOf()
    @JvmField var recordedFiles: ArrayList<RecordedFile> = arrayListOf()
    var hasStartedPlaying = false
    var shouldRefresh = true
    var positionTimer: Timer? = null
    /**
     * Equals 1000 milliseconds, held as an Int.
     */
    val pollIntervalMs = TimeUnit.SECONDS.toMillis(1L).toInt()
    var onPlaybackEnded: () -> Unit = {}

    /**
     * Any failure, such as a missing cache directory, is logged and yields an empty list instead
     * of throwing.
     */
    fun loadRecordedFiles(): ArrayList<RecordedFile> {
        try {
            val cacheDir = appContext.externalCacheDir
            val path = cacheDir?.absolutePath.toString()
            val recordedFiles = File(path).listFiles().apply {
                // Sorting only runs with two or more files; the comparator compares second against
                // first, so larger lastModified values come first.
                if (this.size > 1) {
                    // Newest files first
                    sortWith(Comparator { first, second ->
                        second.lastModified().compareTo(first.lastModified())
                    })
                }
            }

            return ArrayList(recordedFiles.map {
                RecordedFile(file = it, isPlay = false, isAdded = false)
            })
        } catch (e: Exception) {
            Logger.logException(e)
            return arrayListOf()
        }
    }

    /** Deletes the recording at path from disk. */
    fun deleteRecordedFile(path: String): Boolean = File(path).delete()

    fun stopPlayback() {
        cancelPositionTimer()
        val mediaControl = this.deviceManager.mediaControl
        mediaControl?.stop(null)
    }

    fun cancelPositionTimer() {
        positionTimer?.let {
            it.cancel()
            positionTimer = null
        }
    }

    val positionListener: MediaControl.PositionListener = object : MediaControl.PositionListener {
        override fun onSuccess(value: Long?) {
            val position = (value as Number).toLong()
            Logger.log("positionListener position ${position}")
            // Example: positions 2, 5, 0 set hasStartedPlaying on 2 and end playback on 0. A 0
            // that arrives before any positive value is ignored, so polling before the stream
            // starts does not trigger the end callback.
            if (position == 0L && hasStartedPlaying) {
                hasStartedPlaying = false
                cancelPositionTimer()
                onPlaybackEnded.invoke()
            } else if (position > 0) {
                hasStartedPlaying = true
            }
        }

        override fun onError(error: ServiceCommandError) {
            Logger.log("onError")
        }

    }


}
