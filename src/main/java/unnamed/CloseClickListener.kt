package unnamed

import android.view.View
import co.solvaza.sonoscontroller.views.main.mymusic.MyMusicFragment

/** The close button of My Music: dismisses the sheet (which stops playback). */
class CloseClickListener(private val fragment: MyMusicFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.dismiss()
    }
}
