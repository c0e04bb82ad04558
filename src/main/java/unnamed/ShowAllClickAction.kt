package unnamed

import android.view.View
import co.solvaza.sonoscontroller.views.main.livemicro.LiveMicroFragment

/** "Show All": brings the list of recordings back, or hides it for the mini player. */
class ShowAllClickAction(val fragment: LiveMicroFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.setListFilesVisible(fragment.listFilesHidden)
    }
}
