package unnamed

import co.solvaza.sonoscontroller.views.main.livemicro.LiveMicroFragment

/** The live-microphone mini player's previous button: plays the previous recording of the list. */
class MiniPreviousAction(val fragment: LiveMicroFragment) : () -> Unit {
    override fun invoke() {
        fragment.runIfDeviceConnected {
            if (fragment.selectedIndex > 0) {
                fragment.selectedIndex--
                fragment.onRecordIndexCallback(fragment.selectedIndex)
                fragment.updateMiniController(true)
            }
        }
    }
}
