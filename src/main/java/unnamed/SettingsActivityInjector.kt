package unnamed

import co.solvaza.sonoscontroller.views.settings.SettingsActivity

/** Injects a SettingsActivity (as Hilt's generated component does). */
interface SettingsActivityInjector {
    fun injectSettingsActivity(target: SettingsActivity)
}
