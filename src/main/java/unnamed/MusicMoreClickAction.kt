package unnamed

import co.solvaza.sonoscontroller.management.RemoveMusicFromPlayList
import co.solvaza.sonoscontroller.objects.MediaItem
import co.solvaza.sonoscontroller.views.main.mymusic.mainmusic.MainMyMusicFragment

/** The more button of a playlist song: takes it off the playlist; if it was the current song, playback stops. */
class MusicMoreClickAction(private val fragment: MainMyMusicFragment) : (Int, MediaItem) -> Unit {
    override fun invoke(position: Int, item: MediaItem) {
        val wasCurrent = fragment.isMusicMode && fragment.currentMediaItem?.name == item.name
        item.isAdded = false
        item.isPlay = false
        fragment.musicAdapter.setItems(fragment.myMusicList.filter { it.isAdded })
        fragment.postMusicPlayList(fragment.myMusicList)
        if (wasCurrent) EventBus.post(RemoveMusicFromPlayList())
    }
}
