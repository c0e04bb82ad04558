package unnamed

import android.view.View
import co.solvaza.sonoscontroller.management.ExpandMiniController
import co.solvaza.sonoscontroller.views.main.mymusic.MyMusicFragment

/** The mini controller opened full size: the header offers collapse in place of close and back. */
class ExpandMiniHandler(private val fragment: MyMusicFragment) : (ExpandMiniController) -> Unit {
    override fun invoke(event: ExpandMiniController) {
        fragment.closeBtn.visibility = View.GONE
        fragment.backBtn.visibility = View.GONE
        fragment.collapseBtn.visibility = View.VISIBLE
    }
}
