/*
 * Hilt application that supplies configuration values to its base class. Each time remote config
 * is updated, it pushes the fetched values into the injected managers: the store config, ad unit
 * ids, the interstitial schedule and limits, the SKU filter, analytics user properties, the review
 * threshold and the daily quotas. A first-open event is tracked while the first-open preference is
 * unset or true, and each update writes it false at the end. The managers are field-injected by
 * Hilt during super.onCreate, so they are only usable after that call.
 */
package co.solvaza.sonoscontroller

import androidx.appcompat.app.AppCompatDelegate
import co.solvaza.library.objects.MyPair
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.sonoscontroller.management.VulcanFirstOpen
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.service.DIALService
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import unnamed.AdjustEnv
import unnamed.AdsController
import unnamed.AdsManager
import unnamed.AnalyticsHelper
import unnamed.AppHelper
import unnamed.AppManager
import unnamed.AppSharePreference
import unnamed.BillingManager
import unnamed.QuotaManager
import unnamed.RatingManager
import unnamed.ReferrerData
import unnamed.ReferrerHelper
import unnamed.RemoteConfigDefaults

@HiltAndroidApp
class MyApplication: Hilt_MyApplication() {
    override fun onCreate() {
        // DIAL registration and discovery setup run before super.onCreate, which means they run
        // before the managers are injected.
        DIALService.registerApp("SonosController")
        DiscoveryManager.init(applicationContext)
        super.onCreate()

        // Forces the light theme, whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(
            AppCompatDelegate.MODE_NIGHT_NO
        )
    }

    fun isAdsEnabled(): Boolean {
        return true
    }

    override fun isDebugBuild(): Boolean {
        return false
    }

    /**
     * Returns the injected AdsManager; because the field is lateinit, calling this before
     * injection throws UninitializedPropertyAccessException.
     */
    public override fun getAdsController(): AdsController {
        return adsManager
    }

    override fun getRepository(): BillingManager {
        return billingClientManager
    }

    /**
     * onRemoteConfigUpdated refreshes this value from the storeConfigs entry.
     */
    override fun getStoreConfig(): String {
        return appManager.storeConfig
    }


    override fun getAnalyticsParams(): ReferrerData {
        return ReferrerData(
            R.raw.adjust_event_tokens,
        )
    }

    /**
     * Throws ClassCastException if the config value is not a String.
     */
    override fun getIapConfig(): String {
        return RemoteConfigDefaults.iapItemConfigs.second as String
    }

    override fun getSourceId(): Int {
        return 2131886090
    }

    override fun getAppKey(): String {
        return "YOUR_LICENSE_KEY"
    }


    override fun getReferrerHelper(): ReferrerHelper {
        return ReferrerHelper(
            this,
            Firebase.analytics
        )
    }

    override fun getRemoteDefaultsRes(): Int? {
        return null
    }

    /**
     * onRemoteConfigUpdated reads the second value of most of these entries after each update.
     */
    override fun getConfigKeys(): List<MyPair<String, Any?>> {
        return listOf(
            RemoteConfigDefaults.userSegmentName,
            RemoteConfigDefaults.storeConfigs,
            RemoteConfigDefaults.iapItemConfigs,
            RemoteConfigDefaults.dailyLiveMicroLimit,
            RemoteConfigDefaults.dailyRecordLimit,
            RemoteConfigDefaults.dailyMusicCastLimit,
            RemoteConfigDefaults.reviewRequest,
            RemoteConfigDefaults.directStoreConnectionEnable,
            RemoteConfigDefaults.directStoreFirstEnable,
            RemoteConfigDefaults.ratingAppLaunch,
            RemoteConfigDefaults.subscriptionTerms,
            RemoteConfigDefaults.isShowOnboard,
            RemoteConfigDefaults.onboardStoreConfigs,
            RemoteConfigDefaults.openAdFrequency,
            RemoteConfigDefaults.directStoreBenefitList,
            RemoteConfigDefaults.isNewPromotion,
            RemoteConfigDefaults.delayTimeShowDsFirst,
            RemoteConfigDefaults.countConnectShowReview,
            RemoteConfigDefaults.aoaEnable,
            RemoteConfigDefaults.interstitialTriggerTime,
            RemoteConfigDefaults.interstitialThreshold,
            RemoteConfigDefaults.adsBannerId,
            RemoteConfigDefaults.adsInterstitialId,
            RemoteConfigDefaults.adsOpenId,
            RemoteConfigDefaults.termOfServiceUrl,
            RemoteConfigDefaults.privacyPolicyUrl
        )
    }

    override fun getAdjustAppSecret(): AdjustEnv {
        // Adjust app secret: secret id followed by its four info values
        return AdjustEnv(1L, 0L, 0L, 0L, 0L)
    }

    override fun getAdjustToken(): String {
        return "YOUR_ADJUST_APP_TOKEN"
    }

    /**
     * The full sync runs on every call; configUpdated and fetchResult are only logged.
     */
    override fun onRemoteConfigUpdated(configUpdated: Boolean, isFirstTime: Boolean, fetchResult: Boolean) {

        appManager.updateStoreConfig(RemoteConfigDefaults.storeConfigs.second.toString())
        // Expects a JSON object with a numeric "time" and a comma-separated "triggers" string. For
        // example, {"time":30,"triggers":"home, play"} gives Pair(30, ["home", "play"]). Missing
        // fields give 0 and an empty list, and a parse error is logged and gives Pair(0, []).
        val interstitialConfig =
            RemoteConfigDefaults
                .interstitialTriggerTime.second.let {
                    it.toString().let { configString ->
                        try {
                            val json = Gson().fromJson(configString, JsonObject::class.java)
                            val time =
                                json["time"]?.asLong ?: 0L
                            val triggers =
                                json["triggers"]?.asString?.split(",")?.map {
                                    it.trim()
                                }

                            Pair(
                                time,
                                triggers ?: emptyList()
                            )
                        } catch (e: java.lang.Exception) {
                            AppHelper.logException(e)
                            Pair(
                                0L,
                                emptyList<String>()
                            )
                        }
                    }
                }
        // Each id must be a String, or the cast throws and the rest of the sync does not run.
        adsManager.interstitialId = RemoteConfigDefaults.adsInterstitialId.second as String
        adsManager.bannerId = RemoteConfigDefaults.adsBannerId.second as String
        adsManager.openAdId = RemoteConfigDefaults.adsOpenId.second as String
        adsManager.adsShowConfig = interstitialConfig

        // Expects a JSON map of key to {"first", "after"}, with missing fields read as 0. Any
        // failure is logged and gives an empty map, which leaves no impression limits or show
        // counts.
        val interstitialThresholds: Map<String, Pair<Int, Int>> =
            try {
                AppHelper.toJsonMap(RemoteConfigDefaults.interstitialThreshold.second as String)
                    .map {
                        val first = it.value.asJsonObject["first"]?.asInt ?: 0
                        val after = it.value.asJsonObject["after"]?.asInt ?: 0

                        Pair(
                            it.key,
                            Pair(
                                first,
                                after
                            )
                        )
                    }.toMap()
            } catch (e: Exception) {
                AppHelper.logException(e)
                mutableMapOf()
            }
        // Each key's impression limit is its "after" value.
        adsManager.impressionLimits =
            interstitialThresholds.map {
                Pair(it.key, it.value.second)
            }.toMap().toMutableMap()

        // Counts are rebuilt from scratch on each update, so keys dropped from the config lose
        // their counts.
        adsManager.interstitialShowCounts.clear()

        // Each key's show count starts at after minus first. For example,
        // {"home":{"first":2,"after":5}} sets limit 5 and count 3 and logs "home - 3/5". The !!
        // cannot fail because the keys come from the same map.
        adsManager.impressionLimits.keys.forEach {
            adsManager.interstitialShowCounts[it] =
                adsManager.impressionLimits[it]!! -
                        (interstitialThresholds[it]?.first ?: 0)
            AppHelper.log("Interstitial: $it - ${adsManager.interstitialShowCounts[it]}/${adsManager.impressionLimits[it]}")
        }

        AppHelper.log("configUpdated: $configUpdated, fetchResult: $fetchResult")

        // Billing keeps the SKUs listed across all store config entries, with duplicates removed.
        billingClientManager.filterValidSkus(
            StoreConfigItem
                .parseList(RemoteConfigDefaults.storeConfigs.second.toString())
                .flatMap {
                    it.items
                }
                .distinct()
        )

        // Empty when package info is unavailable.
        val currentVersion = AppHelper.getPackageInfo(this)?.versionName.orEmpty()
        val userSegmentName = RemoteConfigDefaults.userSegmentName.second.toString()
        eventTrackingManager.apply {
            AppHelper.log("current_app_version: $currentVersion")
            firebaseAnalytics.setUserProperty("current_app_version", currentVersion)
            AppHelper.log("user_segment_name: $userSegmentName")
            firebaseAnalytics.setUserProperty("user_segment_name", userSegmentName)

            // A missing flag counts as true, so the first-open event fires on every update until
            // the write at the end stores false.
            if (AppHelper.getPreferences(mySharePreference.context)
                    .getBoolean(mySharePreference.firstOpenKey, true)
            ) {
                trackEvent(VulcanFirstOpen())
            }
        }
        // Throws NumberFormatException if the value is not an integer. The threshold is set only
        // when review_quest and its condition both exist.
        val reviewRequest = RemoteConfigDefaults.reviewRequest.second.toString().toInt()
        val reviewQuest = ratingManager.quests["review_quest"]
        reviewQuest?.condition?.threshold = reviewRequest

        // Each daily quota limit is parsed as an integer, with the same failure on non-numeric
        // values.
        quotaManager.updateLimit(
            "daily_limit_live_micro",
            RemoteConfigDefaults.dailyLiveMicroLimit.second.toString().toInt()
        )
        quotaManager.updateLimit(
            "daily_limit_record",
            RemoteConfigDefaults.dailyRecordLimit.second.toString().toInt()
        )
        quotaManager.updateLimit(
            "daily_limit_music_cast",
            RemoteConfigDefaults.dailyMusicCastLimit.second.toString().toInt()
        )

        // Written last, so if any earlier step throws, the flag stays true and the first-open
        // event fires again on the next update; apply saves it asynchronously.
        mySharePreference.apply {
            val editor = AppHelper.getPreferences(this.context).edit()
            editor.putBoolean(this.firstOpenKey, false)
            editor.apply()
        }
    }

    // managers
    @Inject
    lateinit var appManager: AppManager
    @Inject
    lateinit var billingClientManager: BillingManager
    @Inject
    lateinit var mySharePreference: AppSharePreference
    @Inject
    lateinit var eventTrackingManager: AnalyticsHelper
    @Inject
    lateinit var ratingManager: RatingManager
    @Inject
    lateinit var quotaManager: QuotaManager
    @Inject
    lateinit var adsManager: AdsManager
}
