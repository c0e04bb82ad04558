package unnamed

import co.solvaza.sonoscontroller.objects.MediaItem
import co.solvaza.sonoscontroller.views.main.mymusic.mainmusic.MainMyMusicFragment

/** A tap on a playlist song: plays it, unless it is already playing. */
class MusicItemClickAction(private val fragment: MainMyMusicFragment) : (Int, MediaItem) -> Unit {
    override fun invoke(position: Int, item: MediaItem) {
        if (!item.isPlay) MusicPlayClickAction(fragment).invoke(position, item)
    }
}
