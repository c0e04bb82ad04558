/*
 * Opens the remote-config terms URL in BrowserActivity on ripple completion, using whichever
 * context source the constructor chose.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.views.browser.BrowserActivity
import com.andexert.library.RippleView

/** The store screens' Terms link: opens the terms of service from remote config in the browser screen. */
class TermsRippleListener private constructor(private val context: () -> Context?) : RippleView.OnRippleCompleteListener {
    constructor(activity: Activity, kind: Int = 0) : this({ activity })

    /**
     * Reads fragment.context only when tapped, so it reflects whether the fragment is attached at
     * that moment.
     */
    constructor(fragment: Fragment) : this({ fragment.context })

    override fun onComplete(rippleView: RippleView?) {
        // No context, as with a detached fragment, means the tap does nothing.
        val context = context() ?: return
        context.startActivity(
            BrowserActivity.getLaunchIntent(
                context, "0", "terms_of_service", RemoteConfigDefaults.getTermOfServiceUrl(),
                context.getString(R.string.txt_terms_conditions)
            )
        )
    }
}
