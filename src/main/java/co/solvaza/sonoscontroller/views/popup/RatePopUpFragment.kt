/*
 * Shows the rate prompt dialog. The yes and no buttons call onAccept or onDecline on the listener
 * and then dismiss, while the not-now button is handed to a ClickDispatcher.
 */
package co.solvaza.sonoscontroller.views.popup

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.base.BaseRatePopUpFragment
import co.solvaza.sonoscontroller.customViews.PrSansW400TextView
import co.solvaza.sonoscontroller.customViews.PrSansW700TextView
import unnamed.ClickDispatcher

/**
 * Each of the three buttons forwards to the listener, if one is set, and closes the popup.
 */
class RatePopUpFragment : BaseRatePopUpFragment(false) {

    /**
     * Set by the caller; while it is null, the yes and no buttons only close the popup.
     */
    var listener: Listener? = null

    override fun getLayoutId(): Int = R.layout.fragment_rate_popup

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        requireView().findViewById<PrSansW700TextView>(R.id.btn_no).setOnClickListener {
            listener?.onDecline()
            dismiss()
        }

        requireView().findViewById<PrSansW700TextView>(R.id.btn_yes).setOnClickListener {
            listener?.onAccept()
            dismiss()
        }

        // Uses a ClickDispatcher built with this fragment and 1, not an inline lambda like the
        // other two buttons.
        requireView().findViewById<PrSansW400TextView>(R.id.btn_not_now).setOnClickListener(ClickDispatcher(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface Listener {
        fun onDecline()
        fun onAccept()
        fun onPostpone()
    }
}
