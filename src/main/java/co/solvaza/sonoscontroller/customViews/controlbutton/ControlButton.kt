/*
 * Card-style button whose two-argument constructor installs a ControlButtonTouchListener and sets
 * a density-scaled corner radius and elevation. Nothing in this class assigns bounds or onClick
 * beyond their defaults of null and a no-op.
 */
package co.solvaza.sonoscontroller.customViews.controlbutton

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import co.solvaza.sonoscontroller.R
import unnamed.ControlButtonTouchListener

class ControlButton : CardView {
    companion object {
        private const val DEFAULT_STYLE = 0
    }

    var bounds: Rect? = null
    var onClick: () -> Unit = {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_STYLE) {
        this.setOnTouchListener(ControlButtonTouchListener(this))
        // Tablets get twice the corner radius
        this.radius = 11f * (if (resources.getBoolean(R.bool.is_tablet)) 2 else 1) * this.resources.displayMetrics.density
        this.cardElevation = 10f * this.resources.displayMetrics.density
    }

    /**
     * Called on its own, this constructor sets none of the touch listener, radius or elevation.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
