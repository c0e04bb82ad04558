package unnamed

import android.view.View
import co.solvaza.sonoscontroller.views.main.livemicro.LiveMicroFragment

/** "Make record": closes the sheet with a pending result, which the host answers with the recorder. */
class MakeRecordClickAction(val fragment: LiveMicroFragment, val flags: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.runIfDeviceConnected {
            fragment.pendingResult = true
            fragment.hasPendingResult = true
            fragment.dismiss()
        }
    }
}
