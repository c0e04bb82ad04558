package unnamed

import co.solvaza.sonoscontroller.views.main.MainActivity

/** The main screen's My Music button: asks for the audio permissions, then opens My Music. */
class ShowMyMusicAction(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        MainActivity.requestAudioPermissions(activity) { granted -> MyMusicToggleAction(activity).invoke(granted) }
    }
}
