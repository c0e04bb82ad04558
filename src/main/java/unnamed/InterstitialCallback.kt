package unnamed

/** A caller's hooks into the interstitial it asked for: shown (onEvent) and closed. */
fun interface InterstitialCallback {
    fun onEvent() {}
    fun onClosed()
}
