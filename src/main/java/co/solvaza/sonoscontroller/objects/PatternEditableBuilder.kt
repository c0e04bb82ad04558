/*
 * Collects pattern, colour and listener triples through chained addPattern calls. into then scans
 * a copy of the TextView's text once per pattern, in the order they were added, and puts a
 * ClickableSpan on each match before setting the text back with LinkMovementMethod so that taps
 * reach the spans.
 */
package co.solvaza.sonoscontroller.objects

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import java.util.regex.Pattern

/**
 * Turns the parts of a TextView's text that match the given patterns into coloured links that call
 * their listener with the matched text.
 */
class PatternEditableBuilder {
    fun interface SpannableClickedListener {
        fun onSpanClicked(text: String)
    }

    private class SpannablePatternItem(
        val pattern: Pattern,
        val textColor: Int,
        val listener: SpannableClickedListener,
    )

    private val patterns = ArrayList<SpannablePatternItem>()

    fun addPattern(pattern: Pattern, textColor: Int, listener: SpannableClickedListener): PatternEditableBuilder {
        patterns.add(SpannablePatternItem(pattern, textColor, listener))
        return this
    }

    fun into(textView: TextView) {
        val text = SpannableStringBuilder(textView.text)
        for (item in patterns) {
            val matcher = item.pattern.matcher(text)
            while (matcher.find()) {
                // Captured per match, so each span reports its own text: for the pattern @\w+ over
                // "hi @ann and @bo", the two spans report "@ann" and "@bo".
                val matched = matcher.group()
                text.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        item.listener.onSpanClicked(matched)
                    }

                    override fun updateDrawState(paint: TextPaint) {
                        // Overriding without calling super leaves out ClickableSpan's default link
                        // colour and underline, so links show only in textColor.
                        paint.color = item.textColor
                    }
                }, matcher.start(), matcher.end(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
