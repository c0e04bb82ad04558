/*
 * Discovers DLNA speakers over SSDP, tracks the one the user connects to, drives a shared audio
 * recorder and plays finished recordings on the speaker by serving them from a local HTTP server.
 * Discovery callbacks push a filtered device list to the view. deviceListener keeps
 * connectedDevice here and in deviceManager in step. playRecording hands the file to httpServer
 * and sends a play command, and positionListener reads reported positions to spot the end of a
 * track or a stream that never starts. The view sets the lambda hooks, and onCleared detaches this
 * model from the shared discovery manager and recorder.
 */
package co.solvaza.sonoscontroller.views.main

import android.app.AlertDialog
import android.app.Application
import android.media.AudioRecord
import android.util.Log
import co.solvaza.sonoscontroller.management.DeviceDetectedEvent
import co.solvaza.sonoscontroller.management.FailStreamingEvent
import co.solvaza.sonoscontroller.management.NotFilterDevicesListEvent
import co.solvaza.sonoscontroller.management.SuccessfullConnectionEvent
import co.solvaza.sonoscontroller.objects.RecordedFile
import com.connectsdk.core.MediaInfo
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider
import com.connectsdk.service.DLNAService
import com.connectsdk.service.DeviceService
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.command.ServiceCommandError
import java.io.File
import java.net.URLEncoder
import java.util.Timer
import unnamed.AnalyticsHelper
import unnamed.BaseViewModel
import unnamed.DeviceManager
import unnamed.HttpServer
import unnamed.PlaybackCallback
import unnamed.Recorder
import unnamed.RecorderRunnable
import unnamed.RecorderTask
import unnamed.RecordingListener
import unnamed.ipString
import unnamed.logDebug

/**
 * Receives discovery events as a DiscoveryManagerListener and recorder events as a
 * RecordingListener, and reports to the view only through the lambda fields below, which default
 * to no-ops.
 */
class MainViewModel(
    val deviceManager: DeviceManager,
    val eventTrackingManager: AnalyticsHelper,
    val httpServer: HttpServer,
    application: Application,
) : BaseViewModel(application), DiscoveryManagerListener, RecordingListener {

    /**
     * Assigned in init, so it is set before any other member can run.
     */
    lateinit var discoveryManager: DiscoveryManager
    var recorder: Recorder? = null
    /**
     * Every assignment in this class also writes the same value to deviceManager.connectedDevice,
     * so the two never disagree.
     */
    var connectedDevice: ConnectableDevice? = null
    /**
     * Set true by a positive position, and cleared by playRecording and by end-of-track detection.
     */
    var playing: Boolean = false
    var pairingDialog: AlertDialog? = null
    /**
     * Counts zero positions since the last resetPositionTimer. Positive positions do not reset it,
     * so the zeros need not be consecutive.
     */
    var zeroPositionCount: Int = 0

    // Number of zero-position reports after which streaming is considered failed
    var maxZeroPositionCount: Int = 15
    /**
     * Only resetPositionTimer touches it here, cancelling and dropping it.
     */
    var positionTimer: Timer? = null

    var onDisconnected = {}
    var onConnectFailed = {}
    var onReady = {}
    var onDevicesChanged: (List<ConnectableDevice>) -> Unit = {}
    var onPosition: (Long, Int) -> Unit = { _, _ -> }
    var onRecordDone: (File?) -> Unit = {}
    var onPlaybackEnded = {}

    /**
     * On ready it records the device as connected. On failure or disconnect it clears both
     * connected references and notifies the view.
     */
    val deviceListener = object : ConnectableDeviceListener {
        override fun onPairingRequired(
            device: ConnectableDevice,
            service: DeviceService,
            pairingType: DeviceService.PairingType,
        ) {
            Log.d("2ndScreenAPP", "Connected to ${device.ipAddress}")
            // FIRST_SCREEN shows pairingDialog if one was set. PIN_CODE and MIXED only log, and
            // other types are ignored.
            when (pairingType) {
                DeviceService.PairingType.FIRST_SCREEN -> {
                    Log.d("2ndScreenAPP", "First Screen")
                    pairingDialog?.show()
                }
                DeviceService.PairingType.PIN_CODE, DeviceService.PairingType.MIXED -> {
                    Log.d("2ndScreenAPP", "Pin Code")
                }
                else -> {}
            }
        }

        override fun onConnectionFailed(device: ConnectableDevice, error: ServiceCommandError) {
            Log.d("2ndScreenAPP", "onConnectFailed")
            Log.d("2ndScreenAPP", "Failed to connect to ${device.ipAddress}")
            // Acts on the stored device rather than the failing one. If nothing is stored yet,
            // nothing is cleared and onConnectFailed is not called.
            connectedDevice?.let {
                it.removeListener(this)
                it.disconnect()
                connectedDevice = null
                deviceManager.connectedDevice = null
                onConnectFailed()
            }
        }

        override fun onCapabilityUpdated(
            device: ConnectableDevice,
            added: List<String>,
            removed: List<String>,
        ) {
            logDebug("onCapabilityUpdated")
        }

        override fun onDeviceDisconnected(device: ConnectableDevice) {
            Log.d("2ndScreenAPP", "Device Disconnected")
            // Only the connected speaker's loss ends the connection.
            if (device != connectedDevice) return
            // Dismissed only if it is showing, so a dialog that was never shown or already closed
            // is left alone.
            pairingDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            connectedDevice?.removeListener(this)
            connectedDevice = null
            deviceManager.connectedDevice = null
            onDisconnected()
        }

        override fun onDeviceReady(device: ConnectableDevice) {
            Log.d("2ndScreenAPP", "onPairingSuccess")
            pairingDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            Log.d("2ndScreenAPP", "successful register")
            eventTrackingManager.track(SuccessfullConnectionEvent())
            // Writes the view model's field from inside the anonymous listener.
            this@MainViewModel.connectedDevice = device
            deviceManager.connectedDevice = device
            onReady()
        }
    }

    val positionListener = object : MediaControl.PositionListener {

        override fun onError(error: ServiceCommandError) {
            logDebug("onError")
        }

        override fun onSuccess(value: Long?) {
            val position = (value as Long)

            logDebug("positionListener position $position")
            logDebug("countProgessFail $zeroPositionCount")
            if (position == 0L) {
                zeroPositionCount++
            }

            // Uses == rather than >=, so the event fires once per reset. With the default of 15,
            // the 15th zero tracks FailStreamingEvent and the 16th does not.
            if (zeroPositionCount == maxZeroPositionCount) {
                logDebug("fail to live voice")
                eventTrackingManager.track(FailStreamingEvent())
            }

            // A zero position once playing (after a positive one, or after a recording's play
            // answer) means the track ended. Clearing playing first
            // stops later zeros from firing onPlaybackEnded again.
            if (position == 0L && playing) {
                onPlaybackEnded()
                playing = false
                resetPositionTimer()
            } else if (position > 0L) {
                playing = true
            }
        }

    }

    init {
        // Pairing level and service integration are configured before start() below.
        discoveryManager = DiscoveryManager.getInstance().apply {
            pairingLevel = DiscoveryManager.PairingLevel.ON
            setServiceIntegration(true)
            try {
                // If registration throws, addListener is skipped as well, and this model receives
                // no device events although discovery still starts.
                registerDeviceService(DLNAService::class.java, SSDPDiscoveryProvider::class.java)
                addListener(this@MainViewModel)
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
        }

        discoveryManager.start()
        // The recorder is a shared singleton. Assigning listener replaces whatever listener was
        // attached before.
        recorder = Recorder.Holder.instance.apply {
            listener = this@MainViewModel
        }
    }

    // The discovery manager and the recorder are shared: the cleared model leaves both.
    override fun onCleared() {
        discoveryManager.removeListener(this)
        discoveryManager.stop()
        // Cleared only if it still points here, so a newer model that has since taken over the
        // recorder keeps its hook.
        if (recorder?.listener === this) recorder?.listener = null
        super.onCleared()
    }

    override fun onDeviceAdded(manager: DiscoveryManager?, device: ConnectableDevice?) {
        // Tracked for every added device, Sonos or not, before the filtered list goes to the view.
        eventTrackingManager.track(DeviceDetectedEvent())
        onDevicesChanged(getSonosDevices())
    }

    override fun onDeviceRemoved(manager: DiscoveryManager?, device: ConnectableDevice?) {
        onDevicesChanged(getSonosDevices())
    }

    override fun onDeviceUpdated(manager: DiscoveryManager?, device: ConnectableDevice?) {

    }

    override fun onDiscoveryFailed(manager: DiscoveryManager?, error: ServiceCommandError?) {

    }

    /**
     * Does nothing unless the AudioRecord exists and is initialized, and no error is reported in
     * that case.
     */
    override fun onPrepareRecord() {
        logDebug("Sonos onPrepareRecord")
        recorder?.let {
            if (it.audioRecord != null && it.audioRecord!!.state == AudioRecord.STATE_INITIALIZED) {
                // The paused branch restarts the 40 ms RecorderTask timer and the AudioRecord, but
                // reuses the existing thread instead of creating a new one.
                if (it.paused) {
                    it.timer = Timer()
                    it.timer!!.schedule(RecorderTask(it), 0, 40)
                    it.audioRecord!!.startRecording()
                    it.listener?.onRecordStarted(it.fileRecord)
                    it.paused = false
                } else {
                    // A first start marks the recorder as recording, then launches the capture
                    // thread and the 40 ms timer. If startRecording throws IllegalStateException,
                    // none of that happens and onRecordError is sent.
                    try {
                        it.audioRecord!!.startRecording()
                        it.recording = true
                        it.thread = Thread(RecorderRunnable(it), "AudioRecorder Thread")
                        it.thread!!.start()
                        it.timer = Timer()
                        it.timer!!.schedule(RecorderTask(it), 0, 40)
                        it.listener?.onRecordStarted(it.fileRecord)
                    } catch (e: IllegalStateException) {
                        Log.e(e.message, "startRecording() failed")
                        it.listener?.onRecordError()
                    }
                }
            }
        }
    }

    override fun onRecordStarted(file: File?) {

    }

    override fun onRecordPaused() {

    }

    override fun onRecordPosition(amplitude: Long, time: Int) {
        onPosition(amplitude, time)
    }

    override fun onRecordError() {

    }

    /**
     * An invalid recording is deleted only if it exists as a regular file. Every other case
     * reaches onRecordDone, so an invalid call with a null file still gives onRecordDone(null).
     */
    override fun onRecordFinished(file: File?, valid: Boolean) {
        if (!valid && file != null && file.exists() && file.isFile) {
            file.delete()
        } else {
            onRecordDone(file)
        }
    }

    /**
     * Matching is case-insensitive on model name or manufacturer. For example, manufacturer
     * "Sonos, Inc." passes even when the model name is null.
     */
    fun getSonosDevices(): List<ConnectableDevice> {
        val devices = discoveryManager.allDevices.values

        val filteredDevice =
            ArrayList(devices).filter { it.modelName?.lowercase()?.contains("sonos") == true || it.manufacturer?.lowercase()?.contains("sonos") == true }

        // When nothing matches, one event per discovered device reports "model | manufacturer",
        // with blanks for nulls. An empty discovery list tracks nothing and returns an empty list.
        if (filteredDevice.isEmpty()) {
            devices.map { "${it.modelName ?: ""} | ${it.manufacturer ?: ""}" }
                .forEach { eventTrackingManager.track(NotFilterDevicesListEvent(it)) }
        }

        return filteredDevice
    }

    /**
     * Lists every entry of the external cache directory, newest first, each wrapped with both
     * flags false.
     */
    fun getRecordedFiles(): ArrayList<RecordedFile> {
        val cacheDir = context.externalCacheDir
        val directory = File(cacheDir?.absolutePath.toString())

        val files = directory.listFiles()
        // listFiles returns null when the path is not a readable directory, and that case yields
        // an empty list.
        if (files != null) {
            if (files.size > 1) {
                // The comparator puts rhs before lhs, so times 100 and 200 sort as 200 and then
                // 100.
                files.sortWith { lhs, rhs ->
                    (rhs.lastModified()).compareTo(lhs.lastModified())
                }
            }
            return files.mapTo(ArrayList(), {
                RecordedFile(
                    it,
                    false,
                    false,
                )
            })
        }

        return ArrayList()
    }

    fun pauseRecording() {
        // Only flags the pause and fires onRecordPaused, and only while recording.
        if (recorder != null && recorder!!.recording) {
            recorder!!.paused = true
            recorder!!.listener?.onRecordPaused()
        }
    }

    fun playRecording(fileRecord: File, looping: Boolean) {
        // Cleared so that only this new track (its play answer or a positive position) sets it
        // again before an end is detected.
        playing = false
        // The file and the looping flag are set before the server is started, so the first request
        // sees the new values.
        httpServer.fileToServe = fileRecord
        httpServer.looping = looping
        if (!httpServer.isRunning()) {
            httpServer.start()
        }

        // URLEncoder writes a space as "+", so "my take.wav" becomes "my+take.wav".
        val encodedFileName = URLEncoder.encode(fileRecord.name, "utf-8")

        // The recording is served to the speaker by the local HTTP server
        val httpAddress = "http://${ipString(httpServer.ipAddress)}:7799/$encodedFileName"

        val info = MediaInfo.Builder(httpAddress, "audio/wav")
            .setTitle(fileRecord.name)
            .build()


        // If deviceManager has no media player, nothing is sent and playing stays false.
        deviceManager.mediaPlayer?.playMedia(
            info,
            false,
            PlaybackCallback(this, looping),
        )
    }

    fun resumeRecording() {
        // Only clears the flag, and only when the recorder is both recording and paused.
        if (recorder != null && recorder!!.paused && recorder!!.recording) {
            recorder!!.paused = false
        }
    }

    fun stopPlayback() {
        // The zero count and the timer are cleared before the stop command. stop gets no callback,
        // and the call is skipped if mediaControl is null.
        resetPositionTimer()
        deviceManager.mediaControl?.stop(null)
    }

    fun resetPositionTimer() {
        zeroPositionCount = 0
        positionTimer?.cancel()
        positionTimer = null
    }

    fun stopRecording(valid: Boolean) {
        // Also stops any playback, but only while recording. The valid flag is passed straight to
        // the recorder.
        if (recorder != null && recorder!!.recording) {
            recorder!!.stop(valid)
            stopPlayback()
        }
    }

}
