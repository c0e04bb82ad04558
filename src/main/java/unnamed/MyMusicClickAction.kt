package unnamed

import android.view.View
import co.solvaza.sonoscontroller.management.GoMyMusic

/** The "songs on this phone" row: opens the list of the phone's songs. */
object MyMusicClickAction : View.OnClickListener {
    override fun onClick(view: View?) {
        EventBus.post(GoMyMusic())
    }
}
