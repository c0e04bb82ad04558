package unnamed

import co.solvaza.sonoscontroller.views.main.MainActivity
import com.connectsdk.device.ConnectableDevice

/** A tap on a listed speaker: connects to it; MainViewModel's device listener takes it from there. */
class DeviceClickCallback(val activity: MainActivity) : (ConnectableDevice) -> Unit {
    override fun invoke(device: ConnectableDevice) {
        device.addListener(activity.mainViewModel.deviceListener)
        device.connect()
    }
}
