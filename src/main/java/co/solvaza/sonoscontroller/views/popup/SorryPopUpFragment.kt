/*
 * Shows an apology dialog whose message turns each occurrence of the support e-mail text into a
 * clickable, colored link. Tapping a link, or anywhere on the message, calls
 * listener.onSupportEmailClicked(). The close button only dismisses the dialog.
 */
package co.solvaza.sonoscontroller.views.popup

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.base.BaseRatePopUpFragment
import co.solvaza.sonoscontroller.customViews.PrSansW500TextView
import co.solvaza.sonoscontroller.customViews.PrSansW700TextView
import unnamed.LinkClickableSpan

class SorryPopUpFragment : BaseRatePopUpFragment(false) {

    var listener: Listener? = null

    override fun getLayoutId(): Int = R.layout.fragment_sorry_popup

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val buttonClose = requireView().findViewById<PrSansW700TextView>(R.id.btn_close)
        buttonClose.setOnClickListener {
            dismiss()
        }

        val stringResource = R.string.msg_sorry_user
        val spannableString = SpannableStringBuilder(getString(stringResource))

        // Without a context no spans are added, and the message is shown as plain text.
        context?.let {
            val linkColor = ContextCompat.getColor(it, R.color.colorWhiteGray)
            val linkText = getString(R.string.default_support_email)
            val onLinkClick: () -> Unit = {
                listener?.onSupportEmailClicked()
            }
            // Make every occurrence of the support e-mail clickable
            var index = spannableString.toString().indexOf(linkText)
            // Each pass spans one match and then searches again from one past its start. For
            // example, a text of length 10 found at 5 gets the span 5 to 15, and the next search
            // starts at 6.
            while (index >= 0) {
                val end = linkText.length + index
                // A new span is made for each match, because setting one span object again would
                // move it instead of adding a second range.
                val clickableSpan = LinkClickableSpan(linkColor, true, onLinkClick)
                if (index >= 0 && end <= spannableString.length && index <= end) {
                    spannableString.setSpan(clickableSpan, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                index = spannableString.toString().indexOf(linkText, index + 1)
            }
        }

        val textViewId = R.id.txtMailSupport
        requireView().findViewById<PrSansW500TextView>(textViewId).setText(spannableString)
        // The whole text view also reports the click, so a tap outside the link still reaches the
        // listener.
        requireView().findViewById<PrSansW500TextView>(textViewId).setOnClickListener {
            listener?.onSupportEmailClicked()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface Listener {
        fun onSupportEmailClicked()
    }
}
