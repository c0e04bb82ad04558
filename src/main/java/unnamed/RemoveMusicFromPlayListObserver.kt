package unnamed

import android.view.View
import co.solvaza.sonoscontroller.management.RemoveMusicFromPlayList
import co.solvaza.sonoscontroller.views.main.mymusic.mainmusic.MainMyMusicFragment

/** The current song left the playlist: the first added song becomes current, stopped. */
class RemoveMusicFromPlayListObserver(private val fragment: MainMyMusicFragment) : (RemoveMusicFromPlayList) -> Unit {
    override fun invoke(event: RemoveMusicFromPlayList) {
        if (!fragment.isMusicMode) return
        MainMyMusicFragment.selectFirstMusic(fragment)
        fragment.myMusicList.forEach { it.isPlay = false }
        fragment.musicAdapter.setItems(fragment.myMusicList.filter { it.isAdded })
        fragment.miniControllerView.setPlaying(false)
        if (fragment.currentMediaItem != null) fragment.miniControllerView.visibility = View.VISIBLE
    }
}
