/*
 * Mini player listener: each click calls the given MiniControllerView's onPrevious.
 */
package unnamed

import android.view.View
import co.solvaza.sonoscontroller.customViews.minicontroller.MiniControllerView

class PreviousClickListener(private val view: MiniControllerView, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View) = view.onPrevious()
}
