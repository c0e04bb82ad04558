/*
 * Builds a toolbar button from code by inflating toolbar_done_button and binding the child views
 * ToolbarButton needs. It then sets a tick icon on the right with no title and calls updateLayout.
 */
package co.solvaza.sonoscontroller.customViews.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View

import co.solvaza.sonoscontroller.R

class DoneToolbarBtn : ToolbarButton {
    constructor(context: Context) : super(context, null) {
        View.inflate(context, R.layout.toolbar_done_button, this)
        this.button = this.findViewById(R.id.coverButton)
        this.leftIcon = this.findViewById(R.id.leftIcon)
        this.rightIcon = this.findViewById(R.id.rightIcon)
        this.txtTitle = this.findViewById(R.id.titleTextView)
        // Clicks go to delegate, a lateinit field, so it has to be assigned before the first tap
        // or the access throws.
        this.button.setOnClickListener { delegate.onButtonClick(this) }
        this.iconLeft = false
        this.imgButton = R.mipmap.tick_transparent
        this.titleButton = ""
        this.updateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
