package unnamed

/**
 * A screen's hooks into its banner's life; each screen overrides only those it needs.
 * onAdVisibilityChanged tells whether the banner ended up shown (true) or not (false).
 */
interface BannerCallback {
    fun onLoadStarted() {}
    fun onAdLoaded() {}
    fun onAdVisibilityChanged(isVisible: Boolean) {}
    fun onAdImpression() {}
    fun onAdClicked() {}
    fun onAdClosed() {}
}
