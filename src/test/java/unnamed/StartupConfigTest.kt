/*
 * Checks that a remote config fetch overwrites the values held in RemoteConfigDefaults and reports
 * its outcome, and that a daily quota counts uses. Each key is a mutable pair whose second holds
 * the live value. Those values are saved at construction and written back after each test, because
 * fetching changes this shared state. The fetch reads a JSON file named by a system property, and
 * its three result flags are captured once the main looper is idled.
 */
package unnamed

import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartupConfigTest {
    private val keys = listOf(
        RemoteConfigDefaults.dailyRecordLimit, RemoteConfigDefaults.openAdFrequency,
        RemoteConfigDefaults.isNewPromotion, RemoteConfigDefaults.interstitialThreshold
    )
    /**
     * Captured before any fetch, so restore can put the original defaults back.
     */
    private val defaults = keys.map { it.second }

    @After
    fun restore() {
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY)
        // Pairs each key with its saved default and writes that back into second, undoing whatever
        // the fetch assigned.
        keys.zip(defaults).forEach { (pair, value) -> pair.second = value }
    }

    private fun fetch(): List<Boolean> {
        var result = listOf<Boolean>()
        RemoteConfigFetcher.fetch(FirebaseRemoteConfig.getInstance(), keys, { updated, first, refresh ->
            result = listOf(updated, first, refresh)
            Unit
        }, true, false)
        // The callback only fires once the main looper runs, so fetch idles it before reading
        // result.
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    /** Fetched values replace the defaults, each in its default's type; absent keys keep theirs. */
    @Test
    fun fetchedValuesReplaceDefaultsInTheirTypes() {
        val file = File.createTempFile("remote", ".json").apply {
            // Values arrive as the string "7", the number 3 and the string "false". Each is
            // converted to its default's type, giving 7 as an Int, 3 as a Long and false as a
            // Boolean. The absent interstitial key keeps its default.
            writeText("""{"android_dailyRecordLimit": "7", "open_ad_frequency": 3, "is_new_promotion": "false"}""")
            deleteOnExit()
        }
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.path)
        assertEquals(listOf(true, true, true), fetch())
        assertEquals(7, RemoteConfigDefaults.dailyRecordLimit.second)
        assertEquals(3L, RemoteConfigDefaults.openAdFrequency.second)
        assertEquals(false, RemoteConfigDefaults.isNewPromotion.second)
        assertEquals(defaults[3], RemoteConfigDefaults.interstitialThreshold.second)
    }

    /** With no config file the fetch fails as offline: nothing updated, not refreshed, defaults stay. */
    @Test
    fun failedFetchKeepsDefaults() {
        // No file property is set here, so the fetch fails. updated and refresh are false, first
        // is still true, and dailyRecordLimit keeps its default of 4.
        assertEquals(listOf(false, true, false), fetch())
        assertEquals(4, RemoteConfigDefaults.dailyRecordLimit.second)
    }

    /** A daily quota allows uses up to its limit, then refuses until the day's reset. */
    @Test
    fun dailyQuotaAllowsUpToItsLimit() {
        val quota = QuotaManager(RuntimeEnvironment.getApplication())
        // A limit of 2 allows two uses and refuses the third. resetLimit clears the count, so the
        // next use is allowed again.
        quota.updateLimit("daily_limit_record", 2)
        assertTrue(quota.isAllowed("daily_limit_record"))
        assertTrue(quota.isAllowed("daily_limit_record"))
        assertFalse(quota.isAllowed("daily_limit_record"))
        quota.resetLimit("daily_limit_record")
        assertTrue(quota.isAllowed("daily_limit_record"))
    }
}
