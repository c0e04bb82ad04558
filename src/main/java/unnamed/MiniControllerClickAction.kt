package unnamed

import android.view.View
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.management.ExpandMiniController
import co.solvaza.sonoscontroller.views.main.mymusic.mainmusic.MainMyMusicFragment

/** A tap on the mini controller: the player takes the sheet (the playlist rows hide) and the header offers collapse. */
class MiniControllerClickAction(private val fragment: MainMyMusicFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        playlistViews(fragment).forEach { it.visibility = View.GONE }
        EventBus.post(ExpandMiniController(fragment.isMusicMode))
    }

    companion object {
        /** The playlist's rows and lists, which the expanded player hides. */
        fun playlistViews(fragment: MainMyMusicFragment): List<View> =
            listOf(R.id.myMusicView, R.id.musicPlayList, R.id.recordFilesView, R.id.recordPlayList)
                .mapNotNull { fragment.view?.findViewById(it) }
    }
}
