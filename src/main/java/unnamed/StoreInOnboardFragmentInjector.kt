package unnamed

import co.solvaza.sonoscontroller.views.onboarding.store.StoreInOnboardFragment

/** Injects a StoreInOnboardFragment (as Hilt's generated component does). */
interface StoreInOnboardFragmentInjector {
    fun injectStoreInOnboardFragment(target: StoreInOnboardFragment)
}
