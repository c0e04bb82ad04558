package unnamed

import co.solvaza.sonoscontroller.views.main.recorder.RecorderFragment

/** Injects a RecorderFragment (as Hilt's generated component does). */
interface RecorderFragmentInjector {
    fun injectRecorderFragment(target: RecorderFragment)
}
