package unnamed

import android.view.View
import android.widget.LinearLayout
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.views.main.MainActivity

/** The device list's close button: slides the list away, hides it and restores the hint. */
class CancelCallback(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        val container = activity.findViewById<LinearLayout>(R.id.containerListDevices)
        container.animate()
            .translationY(container.height.toFloat())
            .alpha(0f)
            .setDuration(300)
            .withEndAction { container.visibility = View.GONE }
        activity.updateHint(RecorderState.none)
    }
}
