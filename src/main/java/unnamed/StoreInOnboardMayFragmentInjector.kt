package unnamed

import co.solvaza.sonoscontroller.views.onboarding.store_may.StoreInOnboardMayFragment

/** Injects a StoreInOnboardMayFragment (as Hilt's generated component does). */
interface StoreInOnboardMayFragmentInjector {
    fun injectStoreInOnboardMayFragment(target: StoreInOnboardMayFragment)
}
