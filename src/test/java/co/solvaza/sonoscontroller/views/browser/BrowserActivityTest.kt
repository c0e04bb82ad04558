/*
 * Checks that BrowserActivity, built from its own launch intent, shows the given title, loads the
 * given URL into its web view and finishes when the close button is clicked.
 */
package co.solvaza.sonoscontroller.views.browser

import android.webkit.WebView
import androidx.appcompat.widget.AppCompatTextView
import co.solvaza.sonoscontroller.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowserActivityTest {
    /** A device has an Android id, which start-up hands to crash reports. */
    @org.junit.Before
    fun deviceId() {
        // Runs before each test, so start-up finds a fixed Android id in the secure settings.
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5f1c0ad3e2b4a697")
    }


    /** The terms page opens under its title, and the close button leaves it. */
    @Test
    fun showsThePageUnderItsTitle() {
        val context = RuntimeEnvironment.getApplication()
        // The launch intent carries the title and URL that the checks below expect; the first two
        // arguments are passed as they stand.
        val intent = BrowserActivity.getLaunchIntent(context, "0", "terms_of_service", "https://example.com/terms", "Terms & Conditions")
        val activity = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        assertEquals("Terms & Conditions", activity.findViewById<AppCompatTextView>(R.id.browserTitle).text.toString())
        // The web view's shadow records the last URL handed to it, which is how the load is
        // checked.
        assertEquals("https://example.com/terms", shadowOf(activity.findViewById<WebView>(R.id.browserWebView)).lastLoadedUrl)
        // Clicking close must finish the activity.
        activity.findViewById<android.view.View>(R.id.browserClose).performClick()
        assertTrue(activity.isFinishing)
    }
}
