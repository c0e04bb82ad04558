package unnamed

import co.solvaza.sonoscontroller.management.UpdatePlayList
import co.solvaza.sonoscontroller.views.main.mymusic.MyMusicFragment

/** Keeps the view model's songs or recordings (with their added and playing flags) as the playlist posts them. */
class UpdatePlayListHandler(private val fragment: MyMusicFragment) : (UpdatePlayList) -> Unit {
    override fun invoke(event: UpdatePlayList) {
        if (event.isMusic) {
            event.musicList?.let { fragment.viewModel.mediaItems = it }
        } else {
            event.recordList?.let { fragment.viewModel.recordedFiles = it }
        }
    }
}
