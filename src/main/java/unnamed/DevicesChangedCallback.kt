package unnamed

import co.solvaza.sonoscontroller.views.main.MainActivity
import com.connectsdk.device.ConnectableDevice

/** Discovery found or lost a speaker: the device list shows the filtered speakers. */
class DevicesChangedCallback(val activity: MainActivity) : (List<ConnectableDevice>) -> Unit {
    override fun invoke(devices: List<ConnectableDevice>) {
        activity.runOnUiThread { activity.listDevicesFragment?.showDevices(devices) }
    }
}
