package co.solvaza.sonoscontroller

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import co.solvaza.sonoscontroller.views.main.MainActivity
import co.solvaza.sonoscontroller.views.onboarding.OnBoardActivity
import co.solvaza.sonoscontroller.views.settings.ManageSubscriptionsActivity
import co.solvaza.sonoscontroller.views.splash.SplashActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import unnamed.RemoteConfigDefaults
import unnamed.RemoteConfigKeys
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    /** A device has an Android id, which start-up hands to crash reports. */
    @org.junit.Before
    fun deviceId() {
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5f1c0ad3e2b4a697")
    }


    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    private val saved = (app.getConfigKeys() + RemoteConfigKeys.KEY_FORCE_UPDATE).map { it to it.second }

    /** The consent stand-in keeps a consent for the whole run; each test here starts without one. */
    private fun forgetConsent() = UserMessagingPlatform.getConsentInformation(app).let { info ->
        info.javaClass.getDeclaredField("consentGiven").apply { isAccessible = true }.setBoolean(info, false)
    }

    @Before
    fun clearAnalytics() {
        FirebaseAnalytics.getInstance(app).events.clear()
        forgetConsent()
    }

    @After
    fun restore() {
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY)
        System.clearProperty(UserMessagingPlatform.FORM_REQUIRED)
        forgetConsent()
        saved.forEach { (pair, value) -> pair.second = value }
    }

    private fun remoteConfig(json: String) {
        val file = File.createTempFile("remote", ".json").apply { writeText(json); deleteOnExit() }
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.path)
    }

    private fun startApp(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS) }
        return splash
    }

    /** The limits, ad ids and interstitial thresholds that remote config gives are those the app applies. */
    @Test
    fun remoteConfigSetsLimitsAndAdThresholds() {
        remoteConfig("""{"android_dailyRecordLimit": 1, "ads_interstitial_id": "inter-from-config",
            "interstitial_threshold": "{\"switchScreen\": {\"first\": 1, \"after\": 3}}", "android_review_request": 5}""")
        startApp()
        assertEquals("inter-from-config", app.adsManager.interstitialId)
        assertEquals(mapOf("switchScreen" to 3), app.adsManager.impressionLimits)
        assertEquals(2, app.adsManager.interstitialShowCounts["switchScreen"])
        assertEquals(5, app.ratingManager.quests["review_quest"]!!.condition.threshold)
        assertTrue(app.quotaManager.isAllowed("daily_limit_record"))
        assertFalse(app.quotaManager.isAllowed("daily_limit_record"))
    }

    /** Offline, the defaults apply, and the first open is tracked once only. */
    @Test
    fun withoutConfigTheDefaultsApplyAndFirstOpenIsTrackedOnce() {
        startApp()
        assertEquals(RemoteConfigDefaults.adsInterstitialId.second, app.adsManager.interstitialId)
        repeat(4) { assertTrue(app.quotaManager.isAllowed("daily_limit_record")) }
        assertFalse(app.quotaManager.isAllowed("daily_limit_record"))
        app.onRemoteConfigUpdated(false, false, false)
        val firstOpens = FirebaseAnalytics.getInstance(app).events.count { it.key == "Vulcan_first_open" }
        assertEquals(1, firstOpens)
    }

    /** The launcher's splash opens onboarding, once, on a first start, and the main screen once onboarding is done. */
    @Test
    fun splashOpensOnboardingFirstThenMain() {
        startApp()
        val started = generateSequence { shadowOf(app).nextStartedActivity }.mapNotNull { it.component?.className }
        assertEquals(listOf(OnBoardActivity::class.java.name), started.toList())
        app.mySharePreference.putBoolean(app.mySharePreference.onBoardKey, true)
        startApp()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    /** The first screen asks for the notification permission, and the answer reaches PermissionResultHandler. */
    @Test
    fun firstScreenAsksForNotificationPermission() {
        val splash = startApp()
        val request = shadowOf(splash).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(ShadowLog.getLogs().any { it.msg == "Notification permission granted: false" })
    }

    /** A required consent form shows at start, and the ads start once it is answered. */
    @Test
    fun consentFormShowsAtStartThenAdsStart() {
        System.setProperty(UserMessagingPlatform.FORM_REQUIRED, "true")
        startApp()
        assertTrue(app.adsManager.canRequestAds())
        assertNotNull(app.adsManager.interstitialAd)
    }

    /** With AOA on, a free user's splash shows the open ad and moves on when it is closed. */
    @Test
    fun splashShowsOpenAdThenMovesOn() {
        remoteConfig("""{"AOA_enable": true}""")
        val splash = startApp()
        assertFalse(splash.isFinishing)
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
    }

    /** The forced-update dialog shows only where the rule (TO, LIKE against versionCode 1) asks for it. */
    @Test
    fun forcedUpdateShowsOnlyWhenTheRuleMatches() {
        val rules = mapOf("to" to 2 to true, "to" to 1 to false, "like" to 1 to true, "like" to 2 to false)
        for ((rule, expected) in rules) {
            RemoteConfigKeys.KEY_FORCE_UPDATE.second =
                """{"isShowPopup": true, "isForceUpdate": true, "isRequire": false, "type": "${rule.first}", "version": ${rule.second}, "endVersion": 3}"""
            app.dialog = null
            ShadowAlertDialog.reset()
            Robolectric.buildActivity(ManageSubscriptionsActivity::class.java).setup()
            shadowOf(Looper.getMainLooper()).idle()
            if (expected) assertNotNull(rule.toString(), ShadowAlertDialog.getLatestAlertDialog()) else assertNull(rule.toString(), ShadowAlertDialog.getLatestAlertDialog())
        }
    }
}
