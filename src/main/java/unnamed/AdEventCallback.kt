package unnamed

/** The direct stores' name for an interstitial callback. */
fun interface AdEventCallback : InterstitialCallback
