package unnamed

import co.solvaza.sonoscontroller.views.main.MainActivity

/** The speaker reached the end of a recording: the playing item is cleared. */
class PlaybackEndedCallback(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.runOnUiThread { activity.stopPlaying() }
    }
}
