/*
 * Holds the onboarding state shared by the activity and its page fragments as one-shot events:
 * continue, store, finish and the current page. The activity posts continue and observes store,
 * finish and page events, while fragments report pages and observe continue. completeOnboarding is
 * the only method here that fires finish, and it stores the onboarded flag first.
 */
package co.solvaza.sonoscontroller.views.onboarding

import android.app.Application
import androidx.lifecycle.LiveData
import unnamed.BaseViewModel
import unnamed.BillingManager
import unnamed.MySharePreference
import unnamed.SingleLiveEvent

class OnBoardViewModel(
    application: Application,
    private val mySharePreference: MySharePreference,
    val billingManager: BillingManager
) : BaseViewModel(application) {

    /**
     * isIntro is true for the three intro pages and false only for STORE.
     */
    enum class Page {
        ONBOARD1, ONBOARD2, ONBOARD3, STORE;

        fun isIntro(): Boolean = this == ONBOARD1 || this == ONBOARD2 || this == ONBOARD3
    }

    /**
     * This is public and mutable so the activity's continue button can post to it, while fragments
     * read it through continueEvent.
     */
    val _continueEvent = SingleLiveEvent<Unit>()
    val continueEvent: LiveData<Unit> get() = _continueEvent
    val _storeEvent = SingleLiveEvent<Unit>()
    val storeEvent: LiveData<Unit> get() = _storeEvent
    /**
     * This is the same object as _storeEvent, exposed with its mutable type.
     */
    val storeTrigger get() = _storeEvent
    private val _finishEvent = SingleLiveEvent<Unit>()
    val finishEvent: LiveData<Unit> get() = _finishEvent
    /**
     * Each page is handed out once, so an observer attached again (a recreated activity) does
     * not get the last page a second time.
     */
    private val _pageEvent = SingleLiveEvent<Page>()
    val pageEvent: LiveData<Page> get() = _pageEvent


    /**
     * The flag is written before the finish event, so it is already set by the time the activity
     * starts MainActivity.
     */
    fun completeOnboarding() {
        mySharePreference.putBoolean(mySharePreference.onBoardKey, true)
        _finishEvent.value = Unit
    }

    fun triggerPage(page: Page) {
        _pageEvent.value = page
    }

    fun selectPage(page: Page) = triggerPage(page)
}
