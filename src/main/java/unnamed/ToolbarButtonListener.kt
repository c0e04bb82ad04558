package unnamed

import co.solvaza.sonoscontroller.customViews.toolbar.ToolbarButton

/** Told when a toolbar button is tapped. */
interface ToolbarButtonListener {
    fun onButtonClick(button: ToolbarButton)
}
