package unnamed

/**
 * One interstitial show: its impression is reported under the trigger's name with the caller's
 * extra parameters, and the caller's callback is told. A show the time rule allowed restarts
 * that rule's window when it closes.
 */
class InterstitialShowCallback(
    private val shownByConfig: Boolean,
    private val owner: AdsManager,
    private val showCallback: InterstitialCallback?,
    private val eventType: String,
    private val impressionExtraTrackingInfo: Map<String, Any>
) : InterstitialCallback {
    override fun onEvent() {
        trackAdjustEvent(AdInterstitialImpression(eventType, impressionExtraTrackingInfo.mapValues { it.value.toString() }))
        showCallback?.onEvent()
    }

    override fun onClosed() {
        if (shownByConfig) {
            owner.interstitialLoadTime = System.currentTimeMillis()
        }
        showCallback?.onClosed()
    }
}
