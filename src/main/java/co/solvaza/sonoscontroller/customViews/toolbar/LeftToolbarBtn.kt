/*
 * Declares a ToolbarButton subtype with no behaviour of its own; both constructors only pass
 * context, attributes and style through.
 */
package co.solvaza.sonoscontroller.customViews.toolbar

import android.content.Context
import android.util.AttributeSet

class LeftToolbarBtn : ToolbarButton {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
