/*
 * Invoked as a no-argument function, this shows an interstitial ad, tracks a recorder access
 * event, then creates the activity's recorder fragment on first use and wires its callbacks to the
 * view model and activity helpers. The fragment is cached on the activity, so later calls only
 * show it again when it isn't added, set the recorder-off hint and pass it a clone of
 * recordedFiles.
 */
package unnamed

import co.solvaza.sonoscontroller.management.RecorderAccessEvent
import co.solvaza.sonoscontroller.objects.RecordedFile
import co.solvaza.sonoscontroller.views.main.MainActivity
import co.solvaza.sonoscontroller.views.main.recorder.RecorderFragment

class ShowRecorderAction(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.adsManager.showInterstitial(activity, "switchScreen")
        activity.eventTrackingManager.track(RecorderAccessEvent())
        activity.run {
            // Callbacks are set only on creation, so a cached fragment keeps this first wiring
            // across every later invocation.
            if (recorderFragment == null) {
                recorderFragment = RecorderFragment()
                recorderFragment!!.onReset = { mainViewModel.stopRecording(true); updateHint(RecorderState.none) }
                recorderFragment?.onNoDevice = { showDeviceList() }
                // Recording begins only through the audio permission request, with
                // RecorderToggleHandler handed over to act on the result.
                recorderFragment?.onRecord = { MainActivity.requestAudioPermissions(this, RecorderToggleHandler(this)) }
                recorderFragment?.onPause = { mainViewModel.pauseRecording() }
                // A paused recorder takes onPrepareRecord's resume branch, which also restarts its ticks.
                recorderFragment?.onResumeRecord = { mainViewModel.onPrepareRecord() }
                // Negative indexes are ignored and never reach selectPlayingItem.
                recorderFragment?.onIndexChanged = { index -> if (index >= 0) MainActivity.selectPlayingItem(this, index) }
                recorderFragment?.onPlayToggle = { play -> if (!play) stopPlaying() }
                recorderFragment?.onPlay = { MainActivity.selectPlayingItem(this, recorderFragment!!.selectedIndex) }
            }
            // Skipping an already added fragment avoids showing it twice; the hint and file list
            // are refreshed only on this path.
            if (!recorderFragment!!.isAdded) {
                updateHint(RecorderState.recorderOff)
                recorderFragment?.show(supportFragmentManager, recorderFragment!!.tag)
                @Suppress("UNCHECKED_CAST")
                recorderFragment?.setFiles(recordedFiles.clone() as MutableList<RecordedFile>)
            }
        }
    }
}
