package unnamed

import android.view.View
import co.solvaza.sonoscontroller.views.directstore.DirectStoreActivity
import co.solvaza.sonoscontroller.views.directstore.may.DirectStoreMayActivity
import co.solvaza.sonoscontroller.views.onboarding.store.StoreInOnboardFragment

/** The stores' exit button: a direct store closes through its ad flow, the onboarding store goes on past its ad. */
class ExitClickListener private constructor(private val exit: () -> Unit) : View.OnClickListener {
    constructor(activity: DirectStoreActivity, kind: Int) : this({ activity.finishWithAds() })

    constructor(activity: DirectStoreMayActivity) : this({ activity.finishWithAds() })

    constructor(fragment: StoreInOnboardFragment, kind: Int = 0) : this({ fragment.showAdsThenContinue() })

    override fun onClick(view: View?) {
        exit()
    }
}
