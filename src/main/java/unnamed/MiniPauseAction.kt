package unnamed

import co.solvaza.sonoscontroller.views.main.MainActivity
import co.solvaza.sonoscontroller.views.main.livemicro.LiveMicroFragment

/** The live-microphone mini player's pause button: stops the recording playing on the speaker. */
class MiniPauseAction(val fragment: LiveMicroFragment) : () -> Unit {
    override fun invoke() {
        (fragment.activity as? MainActivity)?.stopPlaying()
        fragment.updateMiniController(false)
    }
}
