package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/** The ad manager's state: whether the SDK is initialised, and each format's load state. */
class AdState {
    val initialized = AtomicBoolean(false)
    var interstitialState = AdLoadState.START
    var rewardedState = AdLoadState.START
    var openState = AdLoadState.START
    var bannerState = AdLoadState.START
}
