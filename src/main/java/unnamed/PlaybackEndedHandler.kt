package unnamed

import co.solvaza.sonoscontroller.management.PlayFinish
import co.solvaza.sonoscontroller.views.main.mymusic.MyMusicFragment

/** The speaker finished the file: tells the playlist, which moves on to the next one. */
class PlaybackEndedHandler(private val fragment: MyMusicFragment) : () -> Unit {
    override fun invoke() {
        EventBus.post(PlayFinish())
    }
}
