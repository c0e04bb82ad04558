package unnamed

import co.solvaza.sonoscontroller.views.main.MainActivity

/** The connection failed: the device list stays open for another try. */
class ConnectFailedCallback(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.runOnUiThread {
            activity.updateHint(RecorderState.none)
            activity.showDeviceList()
        }
    }
}
