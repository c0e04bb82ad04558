package unnamed

import android.view.View
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.views.main.MainActivity

/** The main screen's premium button: the same direct store as the diamond. */
class ShowPremiumAction(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.onClickDiamond(activity.findViewById<View>(R.id.premiumBtn))
    }
}
