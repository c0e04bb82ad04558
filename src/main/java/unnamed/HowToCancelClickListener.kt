package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View

/** Manage subscriptions' "how to cancel" link: opens Google Play's help page on cancelling a subscription. */
class HowToCancelClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://support.google.com/googleplay/answer/7018481")))
        } catch (e: Exception) {
            e.logException()
        }
    }
}
