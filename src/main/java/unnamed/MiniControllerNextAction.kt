package unnamed

import co.solvaza.sonoscontroller.views.main.mymusic.mainmusic.MainMyMusicFragment

/** The mini controller's next button: the next added song or recording plays (within the music-cast quota). */
class MiniControllerNextAction(private val fragment: MainMyMusicFragment) : () -> Unit {
    override fun invoke() {
        if (!fragment.hasNext) return
        if (fragment.isMusicMode && fragment.currentMediaItem != null) {
            if (musicCastAllowed(fragment)) MainMyMusicFragment.playNextMusic(fragment)
        } else if (!fragment.isMusicMode && fragment.currentRecordedFile != null) {
            MainMyMusicFragment.playNextRecord(fragment)
        }
    }
}
