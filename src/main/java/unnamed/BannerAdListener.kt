package unnamed

import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlin.jvm.internal.Ref

/**
 * Listens to one banner request: frees the shared banner state when loading ends, tells the screen
 * through its callback and its result lambda, and reports the outcome. A banner that fails is
 * taken out of its container, so the container is left empty.
 */
class BannerAdListener(
    private val owner: AdsManager,
    private val container: ViewGroup,
    private val bannerId: Ref.ObjectRef<String?>,
    private val onResult: ((Boolean) -> Unit)?,
    private val callback: BannerCallback?,
    private val placement: String,
    private val trackingInfo: BannerTrackingInfo
) : AdListener() {
    override fun onAdLoaded() {
        owner.adState.value?.bannerState = AdLoadState.LOAD_SUCCESS
        owner.adState.postValue(owner.adState.value)
        trackAdjustEvent(AdEvent(AdFormat.BANNER, EventType.SUCCESS, bannerId.element))
        callback?.onAdLoaded()
        callback?.onAdVisibilityChanged(true)
        onResult?.invoke(true)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        owner.adState.value?.bannerState = AdLoadState.LOAD_FAIL
        owner.adState.postValue(owner.adState.value)
        trackAdjustEvent(AdLoadErrorEvent(placement, AdFormat.BANNER, loadAdError.message, bannerId.element.toString()))
        Logger.log("Banner $placement failed to load: ${loadAdError.message}")
        container.removeAllViews()
        callback?.onAdVisibilityChanged(false)
        onResult?.invoke(false)
    }

    override fun onAdImpression() {
        trackAdjustEvent(AnalyticsEvent("ad_banner_impr", mapOf("placement" to placement) + trackingInfo.extraInfo))
        callback?.onAdImpression()
    }

    override fun onAdClicked() {
        callback?.onAdClicked()
    }

    override fun onAdClosed() {
        callback?.onAdClosed()
    }
}
