package unnamed

import co.solvaza.sonoscontroller.views.main.livemicro.LiveMicroFragment

/** The live-microphone mini player's next button: plays the next recording of the list. */
class MiniNextAction(val fragment: LiveMicroFragment) : () -> Unit {
    override fun invoke() {
        fragment.runIfDeviceConnected {
            if (fragment.selectedIndex < fragment.recordedFiles.size - 1) {
                fragment.selectedIndex++
                fragment.onRecordIndexCallback(fragment.selectedIndex)
                fragment.updateMiniController(true)
            }
        }
    }
}
