/*
 * Toggles one playlist song. The index comes from myMusicList, not from position, and playMusicAt
 * gets that index with false to pause or true to play.
 */
package unnamed

import co.solvaza.sonoscontroller.objects.MediaItem
import co.solvaza.sonoscontroller.views.main.mymusic.mainmusic.MainMyMusicFragment

/** The play button of a playlist song: pauses it when it plays, else plays it on the speaker. */
class MusicPlayClickAction(private val fragment: MainMyMusicFragment) : (Int, MediaItem) -> Unit {
    override fun invoke(position: Int, item: MediaItem) {
        val index = fragment.myMusicList.indexOf(item)
        // A song missing from myMusicList gives -1 and changes nothing.
        if (index < 0) return
        if (item.isPlay) {
            item.isPlay = false
            fragment.isPlaying = false
            MainMyMusicFragment.playMusicAt(fragment, index, false)
            return
        }
        fragment.isMusicMode = true
        if (!musicCastAllowed(fragment)) return
        // Clearing every flag first leaves one song marked playing.
        fragment.myMusicList.forEach { it.isPlay = false }
        item.isPlay = true
        fragment.currentMediaItem = item
        fragment.isPlaying = true
        MainMyMusicFragment.playMusicAt(fragment, index, true)
    }
}
