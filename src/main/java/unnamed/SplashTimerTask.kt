package unnamed

import android.app.Activity
import java.util.TimerTask

/** The splash's time limit: runs onTimeout on the main thread. */
class SplashTimerTask(private val activity: Activity, private val onTimeout: () -> Unit) : TimerTask() {
    override fun run() = activity.runOnUiThread(onTimeout)
}
