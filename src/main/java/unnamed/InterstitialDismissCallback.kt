package unnamed

/** Runs the action once the interstitial has closed. */
class InterstitialDismissCallback(private val action: () -> Unit) : InterstitialCallback {
    override fun onClosed() {
        action()
    }
}
