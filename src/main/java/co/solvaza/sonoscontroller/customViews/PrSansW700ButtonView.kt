/*
 * Button that swaps its typeface for the prsansbold font resource and turns off
 * includeFontPadding, so the label is laid out without the font's extra vertical padding.
 */
package co.solvaza.sonoscontroller.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import co.solvaza.sonoscontroller.R

class PrSansW700ButtonView : AppCompatButton {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        typeface = ResourcesCompat.getFont(context, R.font.prsansbold)
        includeFontPadding = false
    }

    /**
     * The font setup is repeated here because neither constructor calls the other.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        typeface = ResourcesCompat.getFont(context, R.font.prsansbold)
        includeFontPadding = false
    }

}
