package unnamed

import android.view.View
import co.solvaza.sonoscontroller.views.main.livemicro.LiveMicroFragment

/** End of the list's slide-out on the live-microphone sheet: the mini player shows if there is a file. */
class ListFilesHiddenAction(val fragment: LiveMicroFragment, val flags: Int) : Runnable {
    override fun run() {
        fragment.listFilesContainer.visibility = View.GONE
        fragment.setMiniControllerVisible(fragment.recordedFiles.isNotEmpty())
    }
}
