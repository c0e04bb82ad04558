package unnamed

import android.view.View
import co.solvaza.sonoscontroller.management.CollapseMiniController
import co.solvaza.sonoscontroller.views.main.mymusic.mainmusic.MainMyMusicFragment

/** The player collapsed back to the mini controller: the playlist shows again. */
class CollapseMiniControllerAction(private val fragment: MainMyMusicFragment) : (CollapseMiniController) -> Unit {
    override fun invoke(event: CollapseMiniController) {
        MiniControllerClickAction.playlistViews(fragment).forEach { it.visibility = View.VISIBLE }
    }
}
