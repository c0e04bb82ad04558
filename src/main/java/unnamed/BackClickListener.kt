package unnamed

import android.app.Activity
import android.view.View

/** A back button: acts as the system back on its screen. */
class BackClickListener(private val activity: Activity) : View.OnClickListener {
    @Suppress("DEPRECATION")
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
