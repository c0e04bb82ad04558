package unnamed

import android.app.Activity
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.StubAds
import com.google.android.ump.UserMessagingPlatform
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsManagerTest {
    /** A device has an Android id, which start-up hands to crash reports. */
    @org.junit.Before
    fun deviceId() {
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5f1c0ad3e2b4a697")
    }


    private val activity: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    private fun manager(adsEnabled: Boolean = true) = AdsManager(
        context = activity, adsEnabled = adsEnabled, testMode = false, interstitialId = "inter", bannerId = "banner",
        openAdId = "open", extraFlag = false, extraAdId = null, secondExtraAdId = null
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun clearSettings() {
        System.clearProperty(StubAds.NO_FILL)
        System.clearProperty(UserMessagingPlatform.FORM_REQUIRED)
    }

    /** A screen's banner request, made as the screens make it, lands in its container and tells the screen. */
    @Test
    fun bannerLandsInContainerAndFiresCallbacks() {
        val container = LinearLayout(activity)
        var loaded = false
        var result: Boolean? = null
        manager().loadBanner("LiveMicroFragment", container, object : BannerCallback {
            override fun onAdLoaded() {
                loaded = true
            }
        }, onLoaded = { result = it })
        idle()
        val adView = container.getChildAt(0) as AdView
        assertTrue((adView.getChildAt(0) as TextView).text.contains("banner"))
        assertTrue(loaded)
        assertEquals(true, result)
    }

    /** A container holding another view gets no banner and hears false; the next screen's banner still loads. */
    @Test
    fun occupiedContainerFailsWithoutHoldingUpTheNextBanner() {
        val ads = manager()
        var first: Boolean? = null
        var next: Boolean? = null
        ads.loadBanner("RecorderFragment", LinearLayout(activity).apply { addView(TextView(activity)) }, null, onLoaded = { first = it })
        ads.loadBanner("LiveMicroFragment", LinearLayout(activity), null, onLoaded = { next = it })
        idle()
        assertEquals(false, first)
        assertEquals(true, next)
    }

    /** No fill: the failed banner leaves the container empty and the screen hears false. */
    @Test
    fun noFillEmptiesContainerAndReportsFalse() {
        System.setProperty(StubAds.NO_FILL, "true")
        val container = LinearLayout(activity)
        var visible: Boolean? = null
        var result: Boolean? = null
        manager().loadBanner("RecorderFragment", container, object : BannerCallback {
            override fun onAdVisibilityChanged(isVisible: Boolean) {
                visible = isVisible
            }
        }, onLoaded = { result = it })
        idle()
        assertEquals(0, container.childCount)
        assertEquals(false, visible)
        assertEquals(false, result)
    }

    /** {"first": 2, "after": 5} seeds the count at 3 of 5: the 2nd trigger shows, then every 5th. */
    @Test
    fun interstitialFollowsRemoteConfigThreshold() {
        val ads = manager()
        ads.init()
        idle()
        // as MyApplication.onRemoteConfigUpdated seeds them
        ads.impressionLimits = mutableMapOf("switchScreen" to 5)
        ads.interstitialShowCounts["switchScreen"] = 5 - 2
        var closed = 0
        val shown = (1..7).map { trigger ->
            val result = ads.showInterstitial(activity, "switchScreen", false, InterstitialDismissCallback { closed++ })
            if (result) {
                ShadowDialog.getLatestDialog().dismiss()
                idle()
            }
            result
        }
        assertEquals(listOf(false, true, false, false, false, false, true), shown)
        assertEquals(2, closed)
    }

    /** A user billing calls premium (adsEnabled off) gets no banner, no interstitial and no open ad. */
    @Test
    fun premiumUserGetsNoAds() {
        val ads = manager()
        ads.init()
        idle()
        assertNotNull(ads.interstitialAd)
        ads.adsEnabled = false
        val container = LinearLayout(activity)
        ads.loadBanner("ListMyMusicFragment", container, null)
        idle()
        assertEquals(0, container.childCount)
        assertFalse(ads.showInterstitial(activity, "skip_ds_ob", true, InterstitialDismissCallback {}))
        assertFalse(ads.showOpenAd(activity, DirectStoreAdPlacement.OPEN_AD, OpenAdCloseCallback {}))
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    /** The store's exit: the open ad shows, and its dismissal runs the close action. */
    @Test
    fun openAdShowsAndClosesOnDismiss() {
        val ads = manager()
        ads.init()
        idle()
        var closed = false
        assertTrue(ads.showOpenAd(activity, DirectStoreAdPlacement.OPEN_AD, OpenAdCloseCallback { closed = true }))
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertTrue(closed)
    }

    /** An open ad past its four hours is loaded again when asked for, so it can show. */
    @Test
    fun expiredOpenAdIsLoadedAgain() {
        val ads = manager()
        ads.init()
        idle()
        ShadowSystemClock.advanceBy(Duration.ofHours(5))
        assertFalse(ads.isOpenAdAvailable())
        ads.loadOpenAppAd(null)
        idle()
        assertTrue(ads.isOpenAdAvailable())
    }

    /** When the consent form is required, ads wait for it; once gathered, the SDK step runs. */
    @Test
    fun consentFormGatesAds() {
        // the screen is made first: start-up's own consent request is answered before the form is required
        val ads = manager()
        System.setProperty(UserMessagingPlatform.FORM_REQUIRED, "true")
        var sdk = false
        var gathered = false
        if (!ads.canRequestAds()) {
            ads.requestConsent(activity, true, true, false, "", 1, { gathered = true }, { sdk = true })
        }
        assertFalse(sdk)
        idle()
        assertTrue(gathered)
        assertTrue(sdk)
        assertTrue(ads.canRequestAds())
    }
}
