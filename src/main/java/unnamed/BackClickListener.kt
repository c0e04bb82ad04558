package unnamed

import android.view.View
import co.solvaza.sonoscontroller.views.main.mymusic.MyMusicFragment

/** The back button of My Music: returns from a list to the playlist. */
class BackClickListener(private val fragment: MyMusicFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.closeFragment()
    }
}
