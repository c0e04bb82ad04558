package unnamed

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * Consent information is up to date: the consent form is shown if it is required. Once it is
 * gone, the ad SDK step runs if consent now lets ads be requested, then the caller goes on.
 */
class ConsentUpdateListener(
    private val consentInformation: ConsentInformation,
    private val onInitSdk: () -> Unit,
    private val activity: Activity,
    private val onConsentGathered: () -> Unit
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
            if (formError != null) {
                Logger.log("Consent form: ${formError.errorCode} ${formError.message}")
            }
            if (consentInformation.canRequestAds()) {
                onInitSdk()
            }
            onConsentGathered()
        }
    }
}
