package unnamed

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * Consent information could not be updated: the request is made again while retries remain;
 * after the last one the caller goes on without consent, so no ads are requested.
 */
class ConsentFailureListener(
    private val retryCount: Int,
    private val owner: AdsManager,
    private val activity: Activity,
    private val debugMode: Boolean,
    private val testDeviceHashedId: String,
    private val onConsentGathered: () -> Unit,
    private val onInitSdk: () -> Unit
) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        Logger.log("Consent update failed: ${formError.errorCode} ${formError.message}, retries left $retryCount")
        if (retryCount > 0) {
            owner.requestConsent(
                activity, true, owner.adsEnabled, debugMode, testDeviceHashedId, retryCount - 1,
                onConsentGathered, onInitSdk
            )
        } else {
            onConsentGathered()
        }
    }
}
