package unnamed

import co.solvaza.sonoscontroller.views.main.MainActivity

/** My Music closed: the main screen's hint goes back to its default. */
class MyMusicDismissAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.updateHint(RecorderState.none)
    }
}
