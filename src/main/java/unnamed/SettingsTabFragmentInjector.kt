package unnamed

import co.solvaza.sonoscontroller.views.settings.SettingsTabFragment

/** Injects a SettingsTabFragment (as Hilt's generated component does). */
interface SettingsTabFragmentInjector {
    fun injectSettingsTabFragment(target: SettingsTabFragment)
}
