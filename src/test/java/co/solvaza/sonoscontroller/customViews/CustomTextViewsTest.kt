/*
 * Builds each custom text view from an attribute set that holds only text, as inflation would. It
 * then checks that the view keeps that text and uses the typeface of the font resource paired with
 * it.
 */
package co.solvaza.sonoscontroller.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import co.solvaza.sonoscontroller.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomTextViewsTest {
    /** Each view, built from XML attributes as a layout inflates it, shows its text in its own font. */
    @Test
    fun eachTextViewShowsItsTextInItsFont() {
        // The theme is set first, so constructors that resolve theme attributes can find them.
        val context: Context = RuntimeEnvironment.getApplication().apply { setTheme(R.style.AppTheme) }
        // Pairs each font resource with a constructor; several classes share the bold font.
        val views: List<Pair<Int, (AttributeSet) -> TextView>> = listOf(
            R.font.prsanslight to { a -> PrSansW300TextView(context, a) },
            R.font.prsansregular to { a -> PrSansW400TextView(context, a) },
            R.font.prsansmedium to { a -> PrSansW500TextView(context, a) },
            R.font.prsansbold to { a -> PrSansW600TextView(context, a) },
            R.font.prsansbold to { a -> PrSansW700TextView(context, a) },
            R.font.prsansbold to { a -> PrSansW700ButtonView(context, a) },
            R.font.prsansbold to { a -> PrSansW700EditTextView(context, a) },
            R.font.playfairdisplaymedium to { a -> PlayfairW700TextView(context, a) },
        )
        for ((font, create) in views) {
            val view = create(Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "Speaker").build())
            val expected = ResourcesCompat.getFont(context, font)
            assertNotNull(expected)
            assertEquals("Speaker", view.text.toString())
            // Identity is compared, so the view must hold the very Typeface object this lookup
            // returned; the class name labels any failure.
            assertSame(view.javaClass.simpleName, expected, view.typeface)
        }
    }
}
