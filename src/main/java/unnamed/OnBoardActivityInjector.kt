package unnamed

import co.solvaza.sonoscontroller.views.onboarding.OnBoardActivity

/** Injects a OnBoardActivity (as Hilt's generated component does). */
interface OnBoardActivityInjector {
    fun injectOnBoardActivity(target: OnBoardActivity)
}
