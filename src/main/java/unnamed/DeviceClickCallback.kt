package unnamed

import co.solvaza.sonoscontroller.views.main.MainActivity
import com.connectsdk.device.ConnectableDevice

/**
 * A tap on a listed speaker: leaves the speaker connected before, then connects to this one;
 * MainViewModel's device listener takes it from there.
 */
class DeviceClickCallback(val activity: MainActivity) : (ConnectableDevice) -> Unit {
    override fun invoke(device: ConnectableDevice) {
        activity.mainViewModel.connectedDevice?.let {
            it.removeListener(activity.mainViewModel.deviceListener)
            it.disconnect()
        }
        device.addListener(activity.mainViewModel.deviceListener)
        device.connect()
    }
}
