/*
 * A click listener that dismisses its fragment; the clicked view is ignored, so a null view
 * changes nothing.
 */
package unnamed

import android.view.View
import co.solvaza.sonoscontroller.views.main.livemicro.LiveMicroFragment

/** The live-microphone sheet's close button. */
class CloseClickAction(val fragment: LiveMicroFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
