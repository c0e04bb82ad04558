/*
 * Gives a ControlButton press feedback and click handling from raw touches. A down records the
 * view's frame in its parent as the button's bounds and shrinks the view to 95%. An up or cancel
 * restores the scale, and only an up landing inside those bounds calls onClick.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import co.solvaza.sonoscontroller.customViews.controlbutton.ControlButton

/** Presses the button down while touched, and clicks it when the finger lifts inside it. */
class ControlButtonTouchListener(private val button: ControlButton) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                button.bounds = Rect(v.left, v.top, v.right, v.bottom)
                v.scaleX = 0.95f
                v.scaleY = 0.95f
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                v.scaleX = 1f
                v.scaleY = 1f
                // event.x and event.y are relative to the view, so adding left and top moves the
                // point into the parent's coordinates, where the bounds are. For example, left 100
                // plus x 20 gives 120. Null bounds count as outside.
                val inside = button.bounds?.contains(v.left + event.x.toInt(), v.top + event.y.toInt()) == true
                if (event.action == MotionEvent.ACTION_UP && inside) button.onClick()
            }
        }
        // Consuming every event keeps the rest of the gesture coming here.
        return true
    }
}
