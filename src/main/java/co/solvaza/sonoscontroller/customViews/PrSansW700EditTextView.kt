/*
 * Editable text field that uses the prsansbold font resource and sets includeFontPadding to false,
 * trimming the font's extra vertical padding from the typed text's layout.
 */
package co.solvaza.sonoscontroller.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import co.solvaza.sonoscontroller.R

class PrSansW700EditTextView : AppCompatEditText {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        typeface = ResourcesCompat.getFont(context, R.font.prsansbold)
        includeFontPadding = false
    }

    /**
     * Repeats the two-argument setup because neither constructor delegates to the other.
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
