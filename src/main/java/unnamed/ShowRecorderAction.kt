package unnamed

import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.management.RecorderAccessEvent
import co.solvaza.sonoscontroller.objects.RecordedFile
import co.solvaza.sonoscontroller.views.main.MainActivity
import co.solvaza.sonoscontroller.views.main.recorder.RecorderFragment

class ShowRecorderAction(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // The interstitial and access event fire on every call, even when the recorder is already
        // showing.
        activity.getAdsManager().showInterstitial(activity, "switchScreen")
        activity.getEventTrackingManager().track(RecorderAccessEvent())
        activity.run {
            // The fragment is built and wired once, then reused; later calls keep these same
            // callbacks.
            if (recorderFragment == null) {
                recorderFragment = RecorderFragment()
                recorderFragment!!.collapsePanelAction = { updateCollapsePanelLayout(false) }
                recorderFragment?.pausePlaybackAction = { if (ZoneStatus.playing == activity.playingStatus) onPause() }
                recorderFragment?.createRecordingFileAction = { createEmptyRecordingFile() }
                recorderFragment?.recordButtonReset = { recordButton.setImageResource(R.drawable.ic_record) }
                recorderFragment?.recordButtonActive = { recordButton.setImageResource(R.drawable.ic_on_record) }
                recorderFragment?.recorderOffAction = { activity.recorderStart() }
                recorderFragment?.stopRecordingAction = { stopAndSaveRecording() }
                recorderFragment?.recordButtonIdle = { recordButton.setImageResource(R.drawable.ic_record) }
                recorderFragment?.hideRecorderAction = { viewModel.showRecorderLnr.postValue(false) }
                recorderFragment?.purchaseAction = { showPurchaseDialog() }
            }
            // The recorder dialog is shown only when not already added, so repeated calls while it
            // is open don't re-show it or reset its hint and file list.
            if (!recorderFragment!!.isAdded) {
                updateHint(RecorderState.recorderOff)
                recorderFragment?.show(supportFragmentManager, recorderFragment!!.tag)
                // clone() returns Any, hence the unchecked cast.
                @Suppress("UNCHECKED_CAST")
                recorderFragment?.updateRecordedFiles(recordedFiles.clone() as MutableList<RecordedFile>)
            }
        }
    }
}
