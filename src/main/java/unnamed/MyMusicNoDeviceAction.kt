package unnamed

import co.solvaza.sonoscontroller.views.main.MainActivity

/** Play was asked with no speaker selected: the main screen shows the list of speakers. */
class MyMusicNoDeviceAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.showDeviceList()
    }
}
