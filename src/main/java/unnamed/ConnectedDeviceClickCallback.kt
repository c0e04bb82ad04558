package unnamed

import co.solvaza.sonoscontroller.views.main.MainActivity

/** A tap on the speaker already connected: nothing to connect, the list closes. */
class ConnectedDeviceClickCallback(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        CancelCallback(activity).invoke()
    }
}
