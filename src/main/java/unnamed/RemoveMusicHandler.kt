package unnamed

import co.solvaza.sonoscontroller.management.RemoveMusicFromPlayList
import co.solvaza.sonoscontroller.views.main.mymusic.MyMusicFragment

/** The playing song left the playlist: the speaker stops. */
class RemoveMusicHandler(private val fragment: MyMusicFragment) : (RemoveMusicFromPlayList) -> Unit {
    override fun invoke(event: RemoveMusicFromPlayList) {
        fragment.viewModel.stopPlayback()
    }
}
