package unnamed

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/** Closes the settings' privacy options form: when consent lets ads be requested again, runs onReset. */
class PrivacyFormCallback(
    val type: Int,
    val adsManager: AdsManager,
    val activity: Activity,
    val onReset: () -> Unit
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        if (formError == null && UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) {
            onReset()
        }
    }
}
