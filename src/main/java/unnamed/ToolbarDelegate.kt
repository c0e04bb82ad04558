package unnamed

import co.solvaza.sonoscontroller.customViews.toolbar.ToolbarButton

/** The screen that owns a ToolbarView, told of its buttons' taps. */
interface ToolbarDelegate {
    fun onButtonClick(button: ToolbarButton)
}
