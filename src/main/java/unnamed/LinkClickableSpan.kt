package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** A clickable span drawn in the given colour, underlined or not, that runs the action on a tap. */
class LinkClickableSpan(
    private val color: Int,
    private val underline: Boolean,
    private val onClick: () -> Unit
) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = underline
    }
}
