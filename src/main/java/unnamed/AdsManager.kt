/*
 * Loads, caches and shows Google Mobile Ads interstitial, rewarded, app-open and banner ads, gated
 * by a consent check, an enable flag and Bootstrap.canLoadAds. Each load method walks through
 * guard checks and marks its slot LOADING in the shared adState LiveData. It then stores the
 * loaded ad in a field, or on failure reschedules itself through scheduleRetry with an exponential
 * delay and a per-format AtomicInteger counter. initPrivate must run first, because every loader
 * refuses to start until adState's initialized flag is set. The show methods read the cached ad
 * fields and decide from per-event counters, limits and a time/event config whether to display.
 */
package unnamed

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.view.get
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Random
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlin.math.pow

/**
 * Holds one cached ad per full-screen format plus a banner slot. impressionLimits maps an event
 * type to how many calls make one forced interstitial. adsShowConfig pairs a minimum age in
 * milliseconds with the event types allowed to show on time alone. maxRetryCount, retryThreshold
 * and retryDelayMillis drive the load-retry loop, and autoRetry decides whether retrying continues
 * after maxRetryCount failures.
 */
class AdsManager(
    var context: Context,
    var impressionLimits: MutableMap<String, Int> = LinkedHashMap(),
    @JvmField var adsEnabled: Boolean,
    var testMode: Boolean,
    var interstitialId: String,
    var bannerId: String?,
    var rewardedId: String? = null,
    @JvmField var openAdId: String? = null,
    extraFlag: Boolean,
    extraAdId: String?,
    secondExtraAdId: String?,
    var bannerIdHashMap: HashMap<String, String> = HashMap(),
    var adsShowConfig: Pair<Long, List<String>>? = null,
    var maxRetryCount: Int = 6,
    var retryThreshold: Int = 2,
    var retryDelayMillis: Int = 1000,
    var autoRetry: Boolean = true,
    var debugMode: Boolean = false
) : AdsController {
    /**
     * Set by the interstitial load callback and read by showInterstitialInternal; while it is
     * non-null, loadInterstitialAd reports success at once without a new request.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * While non-null, loadRewardedAd answers true immediately instead of loading again.
     */
    var rewardedAd: RewardedAd? = null
    /**
     * Only counted as usable together with openAdLoadTime, through isOpenAdAvailable.
     */
    @JvmField var appOpenAd: AppOpenAd? = null
    /**
     * Replaced with a new InterstitialShowCallback right before each interstitial is shown, so it
     * always belongs to the latest show request.
     */
    var fullScreenCallback: InterstitialCallback? = null
    /**
     * Assigned fresh on every loadOpenAppAd pass that reaches the request, before AppOpenAd.load
     * is called with it.
     */
    lateinit var loadCallback: AppOpenAd.AppOpenAdLoadCallback
    /**
     * Checked by showOpenAdInternal to refuse a second open ad while one is on screen; it is not
     * changed in this class.
     */
    @JvmField var openAdShowing = false
    /**
     * Written with AdsClock.currentTime() when an open ad loads and compared against it in
     * isOpenAdAvailable.
     */
    var openAdLoadTime: Long = 0
    /**
     * Compared with System.currentTimeMillis() against the first value of adsShowConfig to decide
     * whether enough time has passed to show by config.
     */
    var interstitialLoadTime: Long = 0
    /**
     * Per event type, the position inside the current impressionLimits cycle;
     * showInterstitialInternal only advances an entry that already exists.
     */
    val interstitialShowCounts: MutableMap<String, Int> = LinkedHashMap()
    /**
     * Shared load state for all formats; the code mutates the current AdState in place and then
     * posts the same object so observers are notified.
     */
    val adState = MutableLiveData(AdState())
    /**
     * Retry counters start at 1, are reset to 1 on a successful load or after maxRetryCount
     * failures, and are incremented by scheduleRetry after each backoff delay.
     */
    var interstitialRetryCount = AtomicInteger(1)
    var openOpenAdRetryCount = AtomicInteger(1)
    var rewardedRetryCount = AtomicInteger(1)

    init {
        AtomicInteger(1)
    }

    /**
     * These flags pick which formats initPrivate starts loading right after SDK initialization.
     */
    var loadInterstitialOnInit = true
    var loadOpenAdOnInit = true
    var loadRewardedOnInit = true

    /**
     * Does nothing until the consent information allows ad requests, so it can be called again
     * after consent is gathered.
     */
    override fun init() {
        if (canRequestAds()) {
            initPrivate(null)
        }
    }

    /**
     * Loads one rewarded ad and reports through adsRequestCallback. Every guard that fails answers
     * false, and an already cached ad answers true. A call made while a load is in progress
     * returns without calling back at all.
     */
    fun loadRewardedAd(adsRequestCallback: ((Boolean) -> Unit)?) {
        if (!Bootstrap.canLoadAds(context)) {
            adsRequestCallback?.invoke(false)
            return
        }
        if (!adsEnabled) {
            adsRequestCallback?.invoke(false)
            return
        }
        if (rewardedId.isNullOrEmpty()) {
            adsRequestCallback?.invoke(false)
            return
        }
        // This cached-ad check comes before the initialized check, so an existing ad is reported
        // even if adState was reset.
        if (rewardedAd != null) {
            adsRequestCallback?.invoke(true)
            return
        }
        // initialized is set only inside initPrivate's coroutine, so loading before initPrivate
        // has run answers false.
        if (adState.value?.initialized?.get() != true) {
            adsRequestCallback?.invoke(false)
            return
        }
        // Test mode overwrites the rewardedId field itself, so later calls keep the test unit.
        if (testMode) {
            rewardedId = "ca-app-pub-3940256099942544/5224354917"
        }
        // Stops a second concurrent request for the same format; the LOADING mark just below is
        // what the next caller sees.
        if (adState.value?.rewardedState == AdLoadState.LOADING) {
            return
        }
        adState.value?.rewardedState = AdLoadState.LOADING
        adState.postValue(adState.value)
        // With the default retryThreshold of 2, this triggers from counter 3 onward. The caller
        // then gets false early and the state reads LOAD_FAIL, but the request below is still
        // sent.
        if (rewardedRetryCount.get() >= retryThreshold + 1) {
            adsRequestCallback?.invoke(false)
            adState.value?.rewardedState = AdLoadState.LOAD_FAIL
            adState.postValue(adState.value)
        }
        if (debugMode) {
            val builder = StringBuilder()
            builder.append("Init RewardAds retry=").append(rewardedRetryCount.get())
            showDebugNotification(context, builder.toString())
        }
        try {
            // A throw from the load call is caught below and not passed on.
            RewardedAd.load(
                context, rewardedId!!, AdRequest.Builder().build(),
                object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        rewardedAd = null
                        Logger.log("On Rewarded Ads Failed to load")
                        if (debugMode) {
                            val builder = StringBuilder()
                            builder.append("Init RewardAds Fail retry=").append(
                                rewardedRetryCount.get()
                            ).append(" - ")
                                .append((2.0.pow(rewardedRetryCount.get()).toFloat() * retryDelayMillis).toLong())
                                .append("s")
                            showDebugNotification(
                                context, builder.toString()
                            )
                        }
                        trackAdjustEvent(
                            AdLoadErrorEvent(
                                adFormat = AdFormat.REWARD,
                                errorMessage = loadAdError.message,
                                adId = rewardedId.toString()
                            )
                        )
                        // LOAD_FAIL_RETRY means another attempt is coming. It is overwritten by
                        // LOAD_FAIL only once the counter has reached maxRetryCount.
                        adState.value?.rewardedState = AdLoadState.LOAD_FAIL_RETRY
                        adState.postValue(adState.value)
                        // With maxRetryCount 6, the sixth failure ends the round: the caller hears
                        // false and the counter goes back to 1. Unless autoRetry is false, a new
                        // round then starts after a 2000 ms wait, given retryDelayMillis 1000.
                        if (rewardedRetryCount.get() >= maxRetryCount) {
                            adState.value?.rewardedState = AdLoadState.LOAD_FAIL
                            adState.postValue(adState.value)
                            adsRequestCallback?.invoke(false)
                            rewardedRetryCount.set(1)
                            if (!autoRetry) {
                                if (debugMode) {
                                    showDebugNotification(
                                        context,
                                        "Init RewardAds Done by Fail"
                                    )
                                }
                                return
                            }
                        }
                        // Retries go through the public loader again, so all its guards run anew,
                        // including the LOADING check.
                        scheduleRetry(this@AdsManager, rewardedRetryCount) {
                            loadRewardedAd(adsRequestCallback)
                        }
                    }

                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        super.onAdLoaded(rewardedAd)
                        // The counter is reset before the debug text is built, so a success
                        // message always shows retry=1.
                        rewardedRetryCount.set(1)
                        Logger.log("On Rewarded Ads Loaded")
                        if (debugMode) {
                            val builder2 = StringBuilder()
                            builder2.append("Init RewardAds Success retry=")
                                .append(rewardedRetryCount.get())
                            showDebugNotification(
                                context,
                                builder2.toString()
                            )
                        }
                        this@AdsManager.rewardedAd = rewardedAd
                        // Paid events from the ad are routed to a shared listener object instead
                        // of this manager.
                        rewardedAd.setOnPaidEventListener(RewardedPaidEventHolder.INSTANCE)
                        adState.value?.rewardedState = AdLoadState.LOAD_SUCCESS
                        adState.postValue(adState.value)
                        adsRequestCallback?.invoke(true)
                    }
                })
        } catch (throwable: Throwable) {
            throwable.fillInStackTrace()
        }
    }

    /**
     * Consent comes from the User Messaging Platform state stored for this context; this is the
     * same check init and the interstitial and open-ad loaders rely on.
     */
    override fun canRequestAds(): Boolean {
        return UserMessagingPlatform.getConsentInformation(context).canRequestAds()
    }

    /**
     * Same flow as loadRewardedAd. It also requires canRequestAds, resolves the test unit inline
     * instead of overwriting interstitialId, and attaches a full-screen callback to each loaded
     * ad.
     */
    fun loadInterstitialAd(adsRequestCallback: ((Boolean) -> Unit)?) {
        if (!Bootstrap.canLoadAds(context)) {
            adsRequestCallback?.invoke(false)
            return
        }
        // When ads are disabled or consent is missing, the else branch at the bottom answers
        // false.
        if (adsEnabled && canRequestAds()) {
            if (interstitialId.isEmpty()) {
                adsRequestCallback?.invoke(false)
                return
            }
            if (interstitialAd != null) {
                adsRequestCallback?.invoke(true)
                return
            }
            if (adState.value?.initialized?.get() != true) {
                adsRequestCallback?.invoke(false)
                return
            }
            // A call arriving during a load returns without invoking its callback.
            if (adState.value?.interstitialState == AdLoadState.LOADING) {
                return
            }
            adState.value?.interstitialState = AdLoadState.LOADING
            adState.postValue(adState.value)
            // Counter 3 or higher with default settings reports false early, but the request is
            // still made.
            if (interstitialRetryCount.get() >= retryThreshold + 1) {
                adsRequestCallback?.invoke(false)
                adState.value?.interstitialState = AdLoadState.LOAD_FAIL
                adState.postValue(adState.value)
            }
            if (debugMode) {
                showDebugNotification(
                    context,
                    "Init InterstitialAds retry=" + interstitialRetryCount.get()
                )
            }
            Logger.log("Init interstitial ads, retry=" + interstitialRetryCount.get())
            try {
                // The test-mode unit is chosen per request, so the interstitialId field keeps its
                // configured value.
                InterstitialAd.load(
                    context,
                    if (testMode) "ca-app-pub-3940256099942544/1033173712" else interstitialId,
                    AdRequest.Builder().build(),
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            trackAdjustEvent(
                                AdLoadErrorEvent(
                                    adFormat = AdFormat.INTER,
                                    errorMessage = loadAdError.message,
                                    adId = interstitialId
                                )
                            )
                            if (debugMode) {
                                val builder = StringBuilder()
                                builder.append("Init InterstitialAds Fail retry=").append(
                                    interstitialRetryCount.get()
                                )
                                    .append(" - ")
                                    .append((2.0.pow(interstitialRetryCount.get()).toFloat() * retryDelayMillis).toLong())
                                    .append("s")
                                showDebugNotification(
                                    context,
                                    builder.toString()
                                )
                            }
                            Logger.log("On InterstitialAds Failed to load")
                            Logger.logEvent(
                                "InterstitialAds_failed_to_load",
                                "mess = " + loadAdError.message
                                        + " -domain = " + loadAdError.domain
                                        + " - code = " + loadAdError.code
                                        + " - responseInfo = " + loadAdError.responseInfo.toString()
                                        + " - cause = " + loadAdError.cause.toString()
                                        + "- error = " + loadAdError.toString()
                                        + " - adsId = " + interstitialId
                            )
                            // The stale ad reference is cleared so the show path sees no ad and
                            // the load path will request again.
                            interstitialAd = null
                            adState.value?.interstitialState = AdLoadState.LOAD_FAIL_RETRY
                            adState.postValue(adState.value)
                            // After maxRetryCount failures the round ends with LOAD_FAIL and the
                            // counter returns to 1. When autoRetry is false,
                            // showInterstitialInternal is what restarts loading later.
                            if (interstitialRetryCount.get() >= maxRetryCount) {
                                adState.value?.interstitialState = AdLoadState.LOAD_FAIL
                                adState.postValue(adState.value)
                                adsRequestCallback?.invoke(false)
                                interstitialRetryCount.set(1)
                                if (!autoRetry) {
                                    if (debugMode) {
                                        showDebugNotification(
                                            context,
                                            "Init InterstitialAds Done by Fail"
                                        )
                                    }
                                    return
                                }
                            }
                            // The delay is computed from the counter before scheduleRetry
                            // increments it. Failures at counters 1 to 5 wait 2, 4, 8, 16 and 32
                            // seconds with retryDelayMillis 1000.
                            scheduleRetry(this@AdsManager, interstitialRetryCount) {
                                loadInterstitialAd(adsRequestCallback)
                            }
                        }

                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            super.onAdLoaded(interstitialAd)
                            if (debugMode) {
                                showDebugNotification(
                                    context,
                                    "Init InterstitialAds Success retry=" + interstitialRetryCount.get()
                                )
                            }
                            Logger.log("On InterstitialAds Loaded")
                            // The reset comes after the debug message, so here the message shows
                            // the attempt number that succeeded.
                            interstitialRetryCount.set(1)
                            this@AdsManager.interstitialAd = interstitialAd
                            interstitialAd.setOnPaidEventListener(InterstitialPaidEventHolder.INSTANCE)
                            // The full-screen callback gets the manager and the original load
                            // callback, so events from showing this ad can reach both.
                            this@AdsManager.interstitialAd?.fullScreenContentCallback =
                                InterstitialFullScreenCallback(
                                    this@AdsManager, adsRequestCallback
                                )
                            adState.value?.interstitialState = AdLoadState.LOAD_SUCCESS
                            adState.postValue(adState.value)
                            adsRequestCallback?.invoke(true)
                        }
                    })
            } catch (ignored: Exception) {
                ignored.fillInStackTrace()
            }
        } else {
            adsRequestCallback?.invoke(false)
        }
    }

    /**
     * Loads an app-open ad with the same guard, LOADING and retry scheme as the other formats, and
     * stamps openAdLoadTime on success. A test-mode id replaces the openAdId field.
     */
    fun loadOpenAppAd(adsRequestCallback: ((Boolean) -> Unit)?) {
        if (!Bootstrap.canLoadAds(context)) {
            adsRequestCallback?.invoke(false)
            return
        }
        if (adsEnabled && canRequestAds()) {
            if (openAdId.isNullOrEmpty()) {
                adsRequestCallback?.invoke(false)
                return
            }
            // Only a usable ad counts here; one older than four hours is loaded again.
            if (isOpenAdAvailable()) {
                adsRequestCallback?.invoke(true)
                return
            }
            if (adState.value?.initialized?.get() != true) {
                adsRequestCallback?.invoke(false)
                return
            }
            // A call made while a load is running returns without calling back.
            if (adState.value?.openState == AdLoadState.LOADING) {
                return
            }
            adState.value?.openState = AdLoadState.LOADING
            adState.postValue(adState.value)
            // Unlike the other formats, these state changes use adState.value, the synchronous
            // LiveData setter, instead of postValue.
            if (openOpenAdRetryCount.get() >= retryThreshold + 1) {
                adsRequestCallback?.invoke(false)
                adState.value?.openState = AdLoadState.LOAD_FAIL
                adState.value = adState.value
            }
            Logger.log("Open app ads: initOpenAppAds")
            if (debugMode) {
                showDebugNotification(
                    context,
                    "Init OpenAppAds retry=" + openOpenAdRetryCount.get()
                )
            }
            // Overwrites openAdId for this and all later loads once test mode is on.
            if (testMode) {
                openAdId = "ca-app-pub-3940256099942544/9257395921"
            }
            // A new callback object is built for each attempt and kept in loadCallback, then
            // passed to AppOpenAd.load below.
            loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    appOpenAd = null
                    trackAdjustEvent(
                        AdLoadErrorEvent(
                            adFormat = AdFormat.OPEN,
                            errorMessage = loadAdError.message,
                            adId = "$openAdId"
                        )
                    )
                    if (debugMode) {
                        val builder = StringBuilder()
                        builder.append("Init OpenAppAds Fail retry=").append(
                            openOpenAdRetryCount.get()
                        )
                            .append(" - ")
                            .append((2.0.pow(openOpenAdRetryCount.get()).toFloat() * retryDelayMillis).toLong())
                            .append("s")
                        showDebugNotification(context, builder.toString())
                    }
                    adState.value?.openState = AdLoadState.LOAD_FAIL_RETRY
                    adState.postValue(adState.value)
                    // Reaching maxRetryCount answers false and resets the counter. Only when
                    // autoRetry is false does the method stop; otherwise a new round is scheduled
                    // after the base delay.
                    if (openOpenAdRetryCount.get() >= maxRetryCount) {
                        adState.value?.openState = AdLoadState.LOAD_FAIL
                        adState.postValue(adState.value)
                        adsRequestCallback?.invoke(false)
                        openOpenAdRetryCount.set(1)
                        if (!autoRetry) {
                            if (debugMode) {
                                Toast.makeText(
                                    context,
                                    "Init OpenAppAds Done by Fail",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            return
                        }
                    }
                    // The retry is scheduled before the error is logged below; the delay keeps the
                    // new attempt from running first.
                    scheduleRetry(this@AdsManager, openOpenAdRetryCount) {
                        loadOpenAppAd(adsRequestCallback)
                    }
                    val builder2 = StringBuilder()
                    builder2.append("Open app ads: loadAdError = ")
                        .append(loadAdError.responseInfo)
                    Logger.log(
                        builder2.toString()
                    )
                }

                override fun onAdLoaded(appOpenAd: AppOpenAd) {
                    super.onAdLoaded(appOpenAd)
                    if (debugMode) {
                        val builder = StringBuilder()
                        builder.append("Init OpenAppAds Success retry=").append(
                            openOpenAdRetryCount.get()
                        )
                        showDebugNotification(context, builder.toString())
                    }
                    Logger.log(
                        "Open app ads: onAdLoaded"
                    )
                    openOpenAdRetryCount.set(1)
                    appOpenAd.setOnPaidEventListener(OpenAdPaidEventHolder.INSTANCE)
                    this@AdsManager.appOpenAd = appOpenAd
                    // Uses AdsClock rather than System time, matching the clock isOpenAdAvailable
                    // compares against.
                    openAdLoadTime = AdsClock.currentTime()
                    adState.value?.openState = AdLoadState.LOAD_SUCCESS
                    adState.value = adState.value
                    adsRequestCallback?.invoke(true)
                }
            }
            val request = AdRequest.Builder().build()
            // The let skips loading when openAdId is null, though the earlier isNullOrEmpty check
            // has already returned in that case.
            openAdId?.let {
                AppOpenAd.load(
                    context,
                    it,
                    request,
                    loadCallback
                )
            }
        } else {
            adsRequestCallback?.invoke(false)
        }
    }

    /**
     * Resets adState to a fresh AdState, initializes the Mobile Ads SDK, then on the main thread
     * marks the state initialized and starts the loaders chosen by the loadXOnInit flags.
     */
    fun initPrivate(adsRequestCallback: ((Boolean) -> Unit)?) {
        // postValue delivers the new AdState asynchronously on the main thread, so the initialized
        // flag is only meaningful after that delivery.
        adState.postValue(AdState())
        if (!Bootstrap.canLoadAds(context)) {
            adsRequestCallback?.invoke(false)
            return
        }
        // With ads disabled, all three cached full-screen ads are dropped, so later show calls
        // find nothing to show.
        if (!adsEnabled) {
            interstitialAd = null
            rewardedAd = null
            appOpenAd = null
            adsRequestCallback?.invoke(false)
        } else {
            try {
                MobileAds.initialize(context)
                if (debugMode) {
                    showDebugNotification(context, "First INIT")
                }
            } catch (e: Exception) {
                Logger.logException(RuntimeException(e.message))
            }
            // initialized is set before the loaders run because each loader returns false while
            // the flag is not true. The final callback reports true once the loads have been
            // started, not once they have finished.
            CoroutineScope(Dispatchers.Main).launch {
                adState.value?.initialized?.set(true)
                if (loadInterstitialOnInit) {
                    loadInterstitialAd(null)
                }
                if (loadRewardedOnInit) {
                    loadRewardedAd(null)
                }
                if (loadOpenAdOnInit) {
                    loadOpenAppAd(null)
                }
                adsRequestCallback?.invoke(true)
            }
        }
    }

    /**
     * Both conditions must hold. An ad loaded 14,400,001 ms ago is reported as unavailable even
     * though appOpenAd is still set.
     */
    fun isOpenAdAvailable(): Boolean {
        // a loaded open ad is usable for four hours
        return appOpenAd != null && AdsClock.currentTime() - openAdLoadTime < 14400000L
    }

    /**
     * Runs the consent update flow for this activity. When requests are not wanted, or consent
     * already allows ads, it goes straight to onInitSdk. Otherwise it asks UMP for fresh consent
     * info and hands the outcome to the success and failure listener classes.
     * googleMobileAdsConsentManager is used as the hashed test-device id.
     */
    fun requestConsent(
        activity: Activity,
        canRequestAds: Boolean,
        adsEnabled: Boolean,
        debugMode: Boolean,
        googleMobileAdsConsentManager: String,
        retryCount: Int,
        onConsentGathered: () -> Unit,
        onInitSdk: () -> Unit
    ) {
        // Either flag being false skips consent entirely and lets the caller initialize the SDK.
        if (!canRequestAds || !adsEnabled) {
            onInitSdk.invoke()
            return
        }
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        // Stored consent that already permits ads means no update request is made.
        if (consentInformation.canRequestAds()) {
            onInitSdk.invoke()
            return
        }
        val builder = ConsentRequestParameters.Builder()
        builder.setTagForUnderAgeOfConsent(false)
        // In debug mode the request pretends the device is in the EEA and registers the given
        // hashed id as a test device.
        if (debugMode) {
            builder.setConsentDebugSettings(
                ConsentDebugSettings.Builder(activity)
                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                    .addTestDeviceHashedId(googleMobileAdsConsentManager)
                    .build()
            )
        }
        // retryCount, this manager and the consent callbacks go to the failure listener so it has
        // what it needs to repeat the request.
        consentInformation.requestConsentInfoUpdate(
            activity,
            builder.build(),
            ConsentUpdateListener(
                consentInformation, onInitSdk, activity, onConsentGathered
            ),
            ConsentFailureListener(
                retryCount,
                this,
                activity,
                debugMode,
                googleMobileAdsConsentManager,
                onConsentGathered,
                onInitSdk
            )
        )
    }

    /**
     * Posts a silent notification titled "Test Ads" with the given text; every debug message in
     * this class goes through here.
     */
    fun showDebugNotification(context: Context, content: String) {
        val intent = Intent().setClassName(context, "co.solvaza.library.security.NotificationReceiver")
        val sdkInt = Build.VERSION.SDK_INT
        // FLAG_IMMUTABLE is added from Android S because the platform then requires a mutability
        // flag; older versions use ONE_SHOT instead.
        val broadcast = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            if (sdkInt >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT
            }
        )
        val builder = NotificationCompat.Builder(context, "notification")
            .setSmallIcon(android.R.drawable.ic_dialog_alert)
            .setContentIntent(broadcast)
            .setContentTitle("Test Ads")
            .setContentText(content)
            .setAutoCancel(true)
            .setSilent(true)
        builder.setStyle(NotificationCompat.BigTextStyle(builder).bigText(content))
        // The notification channel only exists on Android O and later; it is recreated on each
        // call with sound and vibration turned off.
        val manager = context.getSystemService("notification") as NotificationManager
        if (sdkInt >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "notification",
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.setSound(null, null)
            channel.enableVibration(false)
            manager.createNotificationChannel(channel)
        }
        // A random id from 0 to 999 is used, so most messages show side by side instead of
        // replacing one another.
        manager.notify(Random().nextInt(1000), builder.build())
    }

    /**
     * Decides whether to show the cached interstitial for eventType and returns true only when
     * show() was called. A show happens when the per-event counter cycle is complete, forceShow is
     * set, or adsShowConfig allows this event after enough time. When no ad is loaded it returns
     * false and may restart loading.
     */
    private fun showInterstitialInternal(
        activity: Activity,
        eventType: String,
        forceShow: Boolean,
        showCallback: InterstitialCallback?,
        impressionExtraTrackingInfo: Map<String, Any>
    ): Boolean {
        try {
            // Refuses to show while the given activity is itself the ads SDK's AdActivity.
            if (activity is AdActivity) {
                return false
            }
        } catch (ignored: Throwable) {
            ignored.fillInStackTrace()
        }
        trackAdjustEvent(AdEvent(adFormat = AdFormat.INTER, eventType = EventType.START))
        if (!adsEnabled) {
            trackAdjustEvent(
                AdEvent(
                    adFormat = AdFormat.INTER,
                    eventType = EventType.FAIL_BY_IS_SHOW
                )
            )
            return false
        }
        if (interstitialId.isEmpty()) {
            trackAdjustEvent(AdEvent(adFormat = AdFormat.INTER, eventType = EventType.FAIL_BY_ID))
            return false
        }
        // Threshold tracking only applies when eventType already has a counter entry and a limit
        // above zero.
        var thresholdReached = false
        val showCount = interstitialShowCounts[eventType]
        val impressionLimit = impressionLimits[eventType]
        val positiveLimit = impressionLimit?.takeIf { it > 0 }

        if (showCount != null && positiveLimit != null) {
            val newShowCount = showCount + 1
            // Example with limit 3: a stored count of 1 gives newShowCount 2, which is stored, and
            // thresholdReached is false. A count of 2 gives newShowCount 3 and remainder 0. With
            // an ad loaded, 0 is stored and thresholdReached is true because the limit equals 3.
            val adjustedShowCount = newShowCount % positiveLimit
            // When the remainder is 0 but no ad is loaded, the counter is left unchanged and
            // thresholdReached is true. The null-ad branch below then returns false, so the same
            // show is tried again on the next call.
            if (adjustedShowCount in 1..<positiveLimit || (adjustedShowCount == 0 && interstitialAd != null)) {
                interstitialShowCounts[eventType] = adjustedShowCount
                thresholdReached = impressionLimits[eventType] == newShowCount
            } else {
                thresholdReached = true
            }
        }
        // Without a config the event list is empty, so shouldShowByConfig is always false.
        val (time: Long, eventList: List<String>) = adsShowConfig ?: Pair(
            0L, emptyList()
        )
        // Example: config (30000, ["home"]) with the ad loaded 45000 ms after interstitialLoadTime
        // lets eventType "home" show on config alone.
        val canShowForTime = System.currentTimeMillis() - interstitialLoadTime > time
        val canShowForEvent = eventList.contains(eventType)
        val shouldShowByConfig: Boolean = canShowForTime && canShowForEvent
        if (debugMode) {
            showDebugNotification(context, "show Interstitial Ads")
        }
        Logger.log("Interstitial Ads $eventType: ${interstitialShowCounts[eventType]}/${impressionLimits[eventType]}")
        // The field is read once so the null check and show() use the same ad instance.
        val adInstance = interstitialAd
        return if (adInstance == null) {
            trackAdjustEvent(AdEvent(adFormat = AdFormat.INTER, eventType = EventType.FAIL_BY_INIT))
            // With autoRetry off, a finished round leaves the state at LOAD_FAIL and the counter
            // at 1. That case is reset to START and loaded again here on demand.
            if (!autoRetry) {
                adState.value?.let { state ->
                    if (state.interstitialState == AdLoadState.LOAD_FAIL && interstitialRetryCount.get() == 1) {
                        state.interstitialState = AdLoadState.START
                        loadInterstitialAd(null)
                    }
                }
            }
            false
        } else if (thresholdReached || forceShow || shouldShowByConfig) {
            // The callback is replaced before show() so the callbacks fired by this display see
            // this event type and tracking info.
            fullScreenCallback = InterstitialShowCallback(
                shouldShowByConfig, this, showCallback, eventType, impressionExtraTrackingInfo
            )
            adInstance.show(activity)
            true
        } else {
            trackAdjustEvent(
                AdEvent(
                    adFormat = AdFormat.INTER,
                    eventType = EventType.FAIL_BY_THRESHOLD_NOW
                )
            )
            false
        }
    }

    /**
     * Shows the cached app-open ad when ads are enabled, none is on screen and the cached ad is
     * still fresh. It returns true once show() is called and false otherwise.
     */
    private fun showOpenAdInternal(
        activity: Activity,
        showCallback: ((Boolean) -> Unit)?,
        dismissCallback: (() -> Unit)?
    ): Boolean {
        try {
            if (activity is AdActivity) {
                return false
            }
        } catch (ignored: Throwable) {
            ignored.fillInStackTrace()
        }
        if (debugMode) {
            showDebugNotification(context, "show OpenAds")
        }
        trackAdjustEvent(AdEvent(adFormat = AdFormat.OPEN, eventType = EventType.START))

        // The failure event type separates a missing or expired ad (FAIL_BY_INIT) from ads being
        // disabled or another open ad showing (FAIL_BY_THRESHOLD_NOW).
        if (!adsEnabled || openAdShowing || !isOpenAdAvailable()) {
            trackAdjustEvent(
                AdEvent(
                    adFormat = AdFormat.OPEN,
                    eventType = if (!isOpenAdAvailable()) {
                        EventType.FAIL_BY_INIT
                    } else {
                        EventType.FAIL_BY_THRESHOLD_NOW
                    }
                )
            )
            // With autoRetry off, an open-ad round that ended in LOAD_FAIL with its counter reset
            // is started again from here.
            if (!autoRetry) {
                adState.value?.let { state ->
                    if (state.openState == AdLoadState.LOAD_FAIL && openOpenAdRetryCount.get() == 1) {
                        state.openState = AdLoadState.START
                        loadOpenAppAd(null)
                    }
                }
            }
            return false
        }

        Logger.log("Open app ads: Will show ad.")
        // A new OpenAppAdCallback is attached on each show, carrying the caller's shown and
        // dismissed callbacks.
        appOpenAd?.fullScreenContentCallback = OpenAppAdCallback(
            this, null, dismissCallback, showCallback
        )
        appOpenAd?.show(activity)
        return true
    }

    /**
     * Fills container with an adaptive banner and reports through onLoaded and callback. An
     * existing first child is reused as the AdView; otherwise one is created and sized to the
     * container width. A request is only sent while the banner slot is not already LOADING.
     */
    fun loadBanner(
        placement: String,
        container: ViewGroup,
        callback: BannerCallback? = null,
        bannerExtraTrackingInfo: BannerTrackingInfo = BannerTrackingInfo(),
        onLoaded: ((Boolean) -> Unit)? = null,
        string: String? = null,
        bundle: Bundle? = null
    ) {
        if (!Bootstrap.canLoadAds(context)) {
            onLoaded?.invoke(false)
            return
        }
        try {
            if (container.context is AdActivity) {
                onLoaded?.invoke(false)
                return
            }
        } catch (ignored: Throwable) {
            ignored.fillInStackTrace()
        }
        trackAdjustEvent(AdEvent(adFormat = AdFormat.BANNER, eventType = EventType.START))
        // bannerId is copied into a Ref holder that BannerAdListener receives, so the listener and
        // this method share one mutable slot.
        val bannerIdRef = Ref.ObjectRef<String?>().apply { element = bannerId }
        if (bannerIdRef.element.isNullOrEmpty()) {
            onLoaded?.invoke(false)
            return
        }
        // Disabling ads removes the first child of the container. onLoaded only gets false when
        // there was a child to remove.
        if (!adsEnabled) {
            if (container.childCount > 0) {
                container.removeViewAt(0)
                onLoaded?.invoke(false)
            }
            return
        }
        var adView: BaseAdView? = null
        // An existing first child is reused as the banner. If it is not an AdView the cast
        // failure is logged and the request ends with false, leaving the banner state as it was.
        if (container.childCount > 0) {
            try {
                adView = container.get(0) as AdView
            } catch (ignored: Exception) {
                Logger.logException(ignored)
                onLoaded?.invoke(false)
                return
            }
        } else {
            // A new AdView is created only for an empty container; after it is added, later calls
            // take the reuse branch.
            val newAdView = AdView(context)
            val displayMetrics = Resources.getSystem().displayMetrics
            val screenDensity = displayMetrics.density
            val containerWidth = container.width.toFloat()
            // A container not yet laid out reports width 0, so the full screen width is used
            // instead.
            val widthPixels = if (containerWidth == 0f) displayMetrics.widthPixels.toFloat() else containerWidth
            // The adaptive size wants density-independent pixels. For example, 1080 px at density
            // 2.75 gives 392 after truncation.
            val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (widthPixels / screenDensity).toInt())
            newAdView.setAdSize(adSize)
            if (testMode) {
                newAdView.setAdUnitId("ca-app-pub-3940256099942544/6300978111")
            } else {
                newAdView.setAdUnitId(bannerIdRef.element as String)
            }
            container.addView(newAdView)
            adView = newAdView
        }
        // While a banner load is running, the call still creates or reuses the view but neither
        // sends a request nor replaces the listener.
        if (adState.value?.bannerState != AdLoadState.LOADING) {
            adState.value?.bannerState = AdLoadState.LOADING
            adState.postValue(adState.value)
            val adRequest = AdRequest.Builder().build()
            try {
                adView?.loadAd(adRequest)
            } catch (ignored: Throwable) {
                ignored.fillInStackTrace()
            }
            callback?.onLoadStarted()
            // The listener gets the container and the shared id holder in addition to the caller's
            // callbacks, placement and tracking info.
            adView?.adListener = BannerAdListener(
                this, container, bannerIdRef, onLoaded, callback, placement, bannerExtraTrackingInfo
            )
            adView?.setOnPaidEventListener(BannerPaidEventHolder.INSTANCE)
        }
    }

    /**
     * Public entry for interstitials; callback receives the same boolean that is returned.
     */
    fun showInterstitial(
        activity: Activity,
        eventType: String,
        forceShow: Boolean = false,
        showCallback: InterstitialCallback? = null,
        impressionExtraTrackingInfo: Map<String, Any> = emptyMap(),
        callback: ((Boolean) -> Unit)? = null
    ): Boolean {
        return showInterstitialInternal(activity, eventType, forceShow, showCallback, impressionExtraTrackingInfo).also { callback?.invoke(it) }
    }

    /**
     * Public entry for app-open ads. onShown and onDismiss are handed to the ad's callback, and
     * callback gets the returned boolean.
     */
    fun showOpenAd(
        activity: Activity,
        onShown: ((Boolean) -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
        callback: ((Boolean) -> Unit)? = null
    ): Boolean {
        return showOpenAdInternal(activity, onShown, onDismiss).also { callback?.invoke(it) }
    }

    companion object {
        /**
         * Each call starts its own coroutine on the main thread under a SupervisorJob, so a
         * failing retry does not cancel other pending ones.
         */
        @JvmStatic
        fun scheduleRetry(adsManager: AdsManager, counter: AtomicInteger, retryAction: () -> Unit) {
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                // waits retryDelayMillis * 2^counter before trying again
                delay((2.0.pow(counter.get()).toFloat() * adsManager.retryDelayMillis).toLong())
                // The counter is raised after the wait and before the retry, so the next failure
                // waits twice as long. Counter 1 waits 2000 ms with retryDelayMillis 1000, then
                // counter 2 waits 4000 ms.
                counter.incrementAndGet()
                retryAction()
            }
        }
    }
}
