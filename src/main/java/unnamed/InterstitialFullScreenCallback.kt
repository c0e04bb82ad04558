package unnamed

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * The loaded interstitial's full-screen events: each goes to the callback of the show in progress
 * (owner.fullScreenCallback). A closed or failed ad is dropped and the next one is loaded.
 */
class InterstitialFullScreenCallback(
    private val owner: AdsManager,
    private val adsRequestCallback: ((Boolean) -> Unit)?
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        trackAdjustEvent(AdEvent(AdFormat.INTER, EventType.SUCCESS))
        owner.fullScreenCallback?.onEvent()
    }

    override fun onAdDismissedFullScreenContent() {
        finish()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        trackAdjustEvent(AdEvent(AdFormat.INTER, EventType.FAIL))
        trackAdjustEvent(AdLoadErrorEvent(null, AdFormat.INTER, adError.message, owner.interstitialId))
        finish()
    }

    private fun finish() {
        owner.interstitialAd = null
        val callback = owner.fullScreenCallback
        owner.fullScreenCallback = null
        callback?.onClosed()
        owner.loadInterstitialAd(adsRequestCallback)
    }
}
