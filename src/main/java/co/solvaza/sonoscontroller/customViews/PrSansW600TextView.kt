/*
 * Text view that sets the prsansbold font resource and disables the font's extra top and bottom
 * padding; both constructors do this separately and take a non-null AttributeSet.
 */
package co.solvaza.sonoscontroller.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import co.solvaza.sonoscontroller.R

class PrSansW600TextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        typeface = ResourcesCompat.getFont(context, R.font.prsansbold)
        includeFontPadding = false
    }

    /**
     * Any change to the font setup must be mirrored in the two-argument constructor above.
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
