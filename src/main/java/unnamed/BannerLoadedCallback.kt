package unnamed

import android.view.View
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.views.main.MainActivity

/** The main screen's banner callback: a loaded banner shows the divider lines around it. */
class BannerLoadedCallback(val activity: MainActivity) : BannerCallback {
    override fun onAdLoaded() {
        activity.getCachedView(R.id.viewLineTop)?.visibility = View.VISIBLE
        activity.getCachedView(R.id.viewLineBottom)?.visibility = View.VISIBLE
    }
}
