/*
 * Reacts to the recorder toggle. When it is switched on, non-pro users without remaining daily
 * record quota get the limit dialog. Everyone else starts recording, and the recorder screen is
 * switched into its recording look. Switching the toggle off does nothing here.
 */
package unnamed

import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.management.RecorderPlayEvent
import co.solvaza.sonoscontroller.objects.RecordedFile
import co.solvaza.sonoscontroller.views.main.MainActivity

/**
 * Handler for recorder toggles
 */
class RecorderToggleHandler(val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            // isPro short-circuits, so the quota is checked only for non-pro users.
            if (!activity.appManager.isPro && !activity.quotaManager.isAllowed("daily_limit_record")) {
                activity.showLimitDialog(
                    activity.eventTrackingManager,
                    MediaType.Recorder,
                )
            } else {
                MainActivity.startRecording(activity, false)
                // The fragment receives a clone of the activity's recorded file list rather than
                // the list itself.
                activity.recorderFragment?.setFiles(
                    activity.recordedFiles.clone() as MutableList<RecordedFile>
                )
                // If there is no recorder fragment, the analytics event and the view updates are
                // skipped, but the hint below is still updated.
                activity.recorderFragment?.let { fragment ->
                    fragment.analyticsHelper.trackEvent(RecorderPlayEvent())
                    // While recording, the mini controller and the replay button are disabled and
                    // only stop is enabled, each with an icon matching its state.
                    fragment.miniControllerView.isEnabled = false
                    ImageHelper.setImage(fragment, "this.requireContext()", R.drawable.ic_pause_record, fragment.recordBtn)
                    fragment.titleTxt.text = fragment.getText(R.string.recorder_title_recording)
                    fragment.replayBtn.isEnabled = false
                    ImageHelper.setImage(fragment, "this.requireContext()", R.drawable.ic_replay_record_disable, fragment.replayBtn)
                    fragment.stopRecordBtn.isEnabled = true
                    ImageHelper.setImage(fragment, "this.requireContext()", R.drawable.ic_stop_record_enable, fragment.stopRecordBtn)
                    fragment.recordStatus = RecordStatus.RECORDING
                }

                activity.updateHint(RecorderState.recorderOn)
            }

        }
    }
}
