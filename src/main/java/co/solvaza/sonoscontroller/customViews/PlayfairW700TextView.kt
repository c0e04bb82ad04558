/*
 * Text view meant for layout inflation that swaps in the playfairdisplaymedium font resource and
 * turns off the font's extra top and bottom padding, so text sits tight to its bounds.
 */
package co.solvaza.sonoscontroller.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import co.solvaza.sonoscontroller.R

class PlayfairW700TextView : AppCompatTextView {

    /**
     * Neither constructor calls the other, so a change to the font setup must be made in both
     * bodies.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        typeface = ResourcesCompat.getFont(context, R.font.playfairdisplaymedium)
        includeFontPadding = false
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        typeface = ResourcesCompat.getFont(context, R.font.playfairdisplaymedium)
        includeFontPadding = false
    }

}
