package unnamed

import android.view.View
import android.widget.LinearLayout
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.views.main.MainActivity

/** End of MainActivity.showDeviceList's animation: the list shows the speakers found so far. */
class ShowDevicesEndAction(val activity: MainActivity) : Runnable {
    override fun run() {
        activity.findViewById<LinearLayout>(R.id.containerListDevices).visibility = View.VISIBLE
        activity.listDevicesFragment?.showDevices(activity.mainViewModel.getSonosDevices())
        activity.updateHint(RecorderState.listDevices)
    }
}
