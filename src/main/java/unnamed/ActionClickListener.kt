package unnamed

import android.view.View

/** A click listener that runs the given action, whatever view was clicked. */
class ActionClickListener(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        action()
    }
}
