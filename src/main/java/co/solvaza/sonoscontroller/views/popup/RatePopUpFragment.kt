package co.solvaza.sonoscontroller.views.popup

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.base.BaseRatePopUpFragment
import co.solvaza.sonoscontroller.customViews.PrSansW400TextView
import co.solvaza.sonoscontroller.customViews.PrSansW700TextView

/**
 * All three buttons only forward to the listener. With no listener set, a tap does nothing, and
 * none of these handlers dismisses the popup.
 */
class RatePopUpFragment : BaseRatePopUpFragment(false) {

    var listener: Listener? = null

    override fun getLayoutId(): Int = R.layout.fragment_rate_popup

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        requireView().findViewById<PrSansW700TextView>(R.id.btn_no).setOnClickListener {
            listener?.onDecline()
        }

        requireView().findViewById<PrSansW700TextView>(R.id.btn_yes).setOnClickListener {
            listener?.onAccept()
        }

        requireView().findViewById<PrSansW400TextView>(R.id.btn_not_now).setOnClickListener {
            listener?.onPostpone()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * There is one callback for each rating choice: no, yes and not now.
     */
    interface Listener {
        fun onDecline()
        fun onAccept()
        fun onPostpone()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
