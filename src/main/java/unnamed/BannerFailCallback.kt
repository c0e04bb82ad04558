package unnamed

import android.view.View
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.views.main.MainActivity

/** The main screen's banner result: the divider lines show only when a banner loaded. */
class BannerFailCallback(val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        activity.getCachedView(R.id.viewLineTop)?.visibility = if (loaded) View.VISIBLE else View.GONE
        activity.getCachedView(R.id.viewLineBottom)?.visibility = if (loaded) View.VISIBLE else View.GONE
    }
}
