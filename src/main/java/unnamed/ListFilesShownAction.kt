package unnamed

import android.view.View
import co.solvaza.sonoscontroller.views.main.livemicro.LiveMicroFragment

/** End of the list's slide-in on the live-microphone sheet: the list shows, the mini player goes. */
class ListFilesShownAction(val fragment: LiveMicroFragment, val flags: Int) : Runnable {
    override fun run() {
        fragment.listFilesContainer.visibility = View.VISIBLE
        fragment.setMiniControllerVisible(false)
    }
}
