package unnamed

import co.solvaza.sonoscontroller.management.RemoveRecordFromPlayList
import co.solvaza.sonoscontroller.views.main.mymusic.MyMusicFragment

/** The playing recording left the playlist: the speaker stops. */
class RemoveRecordHandler(private val fragment: MyMusicFragment) : (RemoveRecordFromPlayList) -> Unit {
    override fun invoke(event: RemoveRecordFromPlayList) {
        fragment.viewModel.stopPlayback()
    }
}
