package unnamed

import co.solvaza.sonoscontroller.views.settings.StoreTabFragment

/** Injects a StoreTabFragment (as Hilt's generated component does). */
interface StoreTabFragmentInjector {
    fun injectStoreTabFragment(target: StoreTabFragment)
}
