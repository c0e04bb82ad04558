package unnamed

import co.solvaza.sonoscontroller.views.main.MainActivity

/** The speaker went away: the hint goes back to searching and the device list opens again. */
class DisconnectedCallback(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.runOnUiThread {
            activity.updateHint(RecorderState.none)
            activity.showDeviceList()
        }
    }
}
