/*
 * When a ripple finishes, opens BrowserActivity with the privacy URL from remote config and the
 * localized title. The context is read through a function at click time, so a fragment gives
 * whatever context it has then.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.views.browser.BrowserActivity
import com.andexert.library.RippleView

/** The store screens' Privacy link: opens the privacy policy from remote config in the browser screen. */
class PrivacyRippleListener private constructor(private val context: () -> Context?) : RippleView.OnRippleCompleteListener {
    constructor(activity: Activity, kind: Int = 0) : this({ activity })

    constructor(fragment: Fragment) : this({ fragment.context })

    override fun onComplete(rippleView: RippleView?) {
        // A fragment that is not attached has no context, so the tap does nothing.
        val context = context() ?: return
        context.startActivity(
            BrowserActivity.getLaunchIntent(
                context, "0", "privacy_policy", RemoteConfigDefaults.getPrivacyPolicyUrl(),
                context.getString(R.string.txt_privacy_policy)
            )
        )
    }
}
