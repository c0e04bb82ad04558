package unnamed

import co.solvaza.library.views.base.BaseSplashActivity

/** When the splash's wait ends before its time limit: moves on, and reports how long it waited. */
class SplashEventHandler(private val activity: BaseSplashActivity, private val startTime: Long) {
    fun invoke(event: SplashEvent) {
        if (activity.timerExpired || activity.isFinishing) return
        activity.splashTimer?.cancel()
        activity.splashTimer = null
        activity.startActivity(activity.createNextIntent())
        activity.notifySplashResult(true, false, "${(System.currentTimeMillis() - startTime) / 1000}s")
        activity.finish()
    }
}
