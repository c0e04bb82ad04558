package unnamed

import co.solvaza.sonoscontroller.management.LivemicroAccessEvent
import co.solvaza.sonoscontroller.objects.RecordedFile
import co.solvaza.sonoscontroller.views.main.MainActivity
import co.solvaza.sonoscontroller.views.main.livemicro.LiveMicroFragment

/**
 * The main screen's live button: asks for the audio permissions, then opens the live-microphone
 * sheet, wired once to the activity's recording and playback.
 */
class ShowLiveMicroAction(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        MainActivity.requestAudioPermissions(activity) { granted ->
            if (granted) show()
        }
    }

    private fun show() {
        activity.eventTrackingManager.track(LivemicroAccessEvent())
        if (activity.liveMicroFragment == null) {
            val fragment = LiveMicroFragment()
            activity.liveMicroFragment = fragment
            fragment.onStartLivingCallback = { toggleLiving() }
            fragment.onCloseCallback = { activity.showDeviceList() }
            fragment.onDismissCallback = {
                activity.mainViewModel.stopRecording(true)
                activity.stopPlaying()
                activity.updateHint(RecorderState.none)
            }
            // "Make record" closes the sheet with a result: the recorder opens in its place.
            fragment.onPendingResultCallback = { makeRecord -> if (makeRecord) ShowRecorderAction(activity).invoke() }
            fragment.onRecordSelectedCallback = { index -> MainActivity.selectPlayingItem(activity, index) }
            fragment.onRecordIndexCallback = { index -> MainActivity.selectPlayingItem(activity, index) }
            fragment.onRecordRemovedCallback = { index ->
                if (index == activity.playingIndex) activity.stopPlaying()
                activity.recordedFiles[index].file.delete()
                activity.recordedFiles = activity.mainViewModel.getRecordedFiles()
                @Suppress("UNCHECKED_CAST")
                fragment.setRecordedFiles(activity.recordedFiles.clone() as ArrayList<RecordedFile>)
            }
        }
        val fragment = activity.liveMicroFragment!!
        if (!fragment.isAdded) {
            activity.updateHint(RecorderState.liveMicroOff)
            fragment.show(activity.supportFragmentManager, fragment.tag)
            @Suppress("UNCHECKED_CAST")
            fragment.setRecordedFiles(activity.recordedFiles.clone() as ArrayList<RecordedFile>)
        }
    }

    // Starts streaming the microphone to the speaker, or stops it when it runs; free users are
    // held to the daily live limit.
    private fun toggleLiving() {
        val recorder = activity.mainViewModel.recorder
        if (recorder != null && recorder.recording) {
            activity.mainViewModel.stopRecording(true)
            activity.updateHint(RecorderState.liveMicroOff)
        } else if (!activity.appManager.isPremium && !activity.quotaManager.isAllowed("daily_limit_live_micro")) {
            // isAllowed counts the use it allows.
            LimitDialogs.show(activity, activity.eventTrackingManager, MediaType.LiveMicro, false)
        } else {
            MainActivity.startRecording(activity, isRecordForPlaying = true)
            activity.updateHint(RecorderState.liveMicroOn)
        }
    }
}
