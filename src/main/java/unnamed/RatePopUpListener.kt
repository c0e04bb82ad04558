package unnamed

import co.solvaza.sonoscontroller.views.popup.RatePopUpFragment

/** The main screen's view of the rate popup: a rating given (accept), or the popup done without one. */
interface RatePopUpListener : RatePopUpFragment.Listener {
    fun onRated()

    fun onComplete()

    override fun onAccept() = onRated()

    override fun onDecline() = onComplete()

    override fun onPostpone() = onComplete()
}
