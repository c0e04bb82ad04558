package unnamed

import android.view.View
import co.solvaza.sonoscontroller.customViews.minicontroller.MiniControllerView

/** The mini player's play button: pauses while playing, else plays. */
class PlayClickListener(private val view: MiniControllerView, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View) = if (view.playing) view.onPause() else view.onPlay()
}
