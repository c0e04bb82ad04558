/*
 * Text view that applies the prsansregular font resource and drops the font's built-in vertical
 * padding; both constructors need a non-null AttributeSet, as layout inflation supplies.
 */
package co.solvaza.sonoscontroller.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import co.solvaza.sonoscontroller.R

class PrSansW400TextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        typeface = ResourcesCompat.getFont(context, R.font.prsansregular)
        includeFontPadding = false
    }

    /**
     * Same setup as the two-argument constructor, kept separate because neither calls the other.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        typeface = ResourcesCompat.getFont(context, R.font.prsansregular)
        includeFontPadding = false
    }

}
