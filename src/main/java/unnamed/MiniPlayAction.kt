package unnamed

import co.solvaza.sonoscontroller.views.main.livemicro.LiveMicroFragment

/** The live-microphone mini player's play button: plays the selected recording. */
class MiniPlayAction(val fragment: LiveMicroFragment) : () -> Unit {
    override fun invoke() {
        fragment.runIfDeviceConnected {
            fragment.onRecordSelectedCallback(fragment.selectedIndex)
            fragment.updateMiniController(true)
        }
    }
}
