package unnamed

import co.solvaza.sonoscontroller.views.settings.ManageSubscriptionsActivity

/** Injects a ManageSubscriptionsActivity (as Hilt's generated component does). */
interface ManageSubscriptionsActivityInjector {
    fun injectManageSubscriptionsActivity(target: ManageSubscriptionsActivity)
}
