package unnamed

import co.solvaza.sonoscontroller.views.main.MainActivity

/** The speaker is connected: the device list closes and the hint offers to add sound. */
class ReadyCallback(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.runOnUiThread { CancelCallback(activity).invoke() }
    }
}
