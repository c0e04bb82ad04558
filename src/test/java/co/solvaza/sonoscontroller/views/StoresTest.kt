/*
 * Drives the app's paywall screens under Robolectric on a tall 360 by 2400 dp screen, and checks
 * what they show and which activities they start. Before each test, setUp pins the Android id,
 * resets StandInBillingService and sets the ad no-fill property. Some tests then override
 * remote-config defaults, and restore puts the saved values and properties back after each one.
 * The helpers keep a fixed order: build a screen, idle the main looper and wait for products, and
 * only then check prices, the purchase flow, links and exit. Robolectric only records the
 * activities a screen starts, so the tests read the captured intents and build activities from
 * them where their content matters.
 */
package co.solvaza.sonoscontroller.views

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import co.solvaza.sonoscontroller.MyApplication
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.views.browser.BrowserActivity
import co.solvaza.sonoscontroller.views.directstore.DirectStoreActivity
import co.solvaza.sonoscontroller.views.directstore.may.DirectStoreMayActivity
import co.solvaza.sonoscontroller.views.main.MainActivity
import co.solvaza.sonoscontroller.views.onboarding.OnBoardActivity
import com.andexert.library.RippleView
import com.android.billingclient.api.ProxyBillingActivity
import com.android.vending.billing.StandInBillingService
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.RemoteConfigDefaults
import java.io.File
import java.util.concurrent.TimeUnit

/** The paywalls as the app opens them: onboarding's pages and stores (J3-J5) and the direct stores (J12, J13). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class StoresTest {
    /**
     * A getter, so each use reads the running test application; the cast fails if the application
     * is not a MyApplication.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * Pairs each config entry with its value at the time this test instance is built, before any
     * test body runs. restore writes these values back into the entries' mutable second, so an
     * override of storeConfigs or onboardStoreConfigs in one test does not leak into the next.
     */
    private val saved = listOf(RemoteConfigDefaults.onboardStoreConfigs, RemoteConfigDefaults.storeConfigs, RemoteConfigDefaults.privacyPolicyUrl).map { it to it.second }

    @Before
    fun setUp() {
        // Stores a fixed Android id in the secure settings before any screen starts, so code that
        // reads ANDROID_ID gets a value.
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5f1c0ad3e2b4a697")
        // Reset before every test, so billing state left by an earlier test is not reused.
        StandInBillingService.get().reset()
        // Set for every test; only the interstitial test clears it, and it then expects an ad
        // dialog on exit.
        System.setProperty("stubs.ads.noFill", "true")
    }

    @After
    fun restore() {
        // Undoes setUp and the per-test overrides: both system properties are cleared and every
        // saved config value is written back.
        System.clearProperty("stubs.ads.noFill")
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY)
        saved.forEach { (pair, value) -> pair.second = value }
    }

    /**
     * Five steps of 200 ms advance the main looper by one simulated second, running posted and
     * delayed work as it falls due.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS) }

    /**
     * Products arrive from work outside the main looper, so this polls against a real 10-second
     * deadline. Each pass runs the main looper's pending tasks and then sleeps 20 ms so other
     * threads can progress. On timeout it throws an AssertionError naming what was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Done only when the billing manager's live data holds exactly four product details; a null
     * value or any other count keeps the wait going.
     */
    private fun productsLoaded() = waitFor("products") { app.billingClientManager.skuDetailsLiveData.value?.size == 4 }

    /**
     * Collects, depth first, the text of every visible TextView under the view. A view that is not
     * VISIBLE hides its whole subtree, and a view that is neither a TextView nor a ViewGroup adds
     * nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Builds a JSON array with one direct store and three product ids. For example,
     * storeConfig("DirectStoreOne") names the store the diamond is to open.
     */
    private fun storeConfig(name: String) = """[{"name": "$name", "items": ["weeklytrial", "monthly", "lifetime"], "type": "direct"}]"""

    /** The store lists the loaded products with their prices, and puts them into the terms. */
    private fun assertShowsPrices(root: View) {
        // Idles first, so the list and the terms are bound to the loaded products before their
        // texts are read.
        idle()
        val list = texts(root.findViewById(R.id.listView))
        // Each price only has to be contained in some row's text, not equal to it; on failure the
        // message shows the collected list.
        listOf("$4.99", "$9.99", "$29.99").forEach { price -> assertTrue("$price in $list", list.any { price in it }) }
        val terms = root.findViewById<TextView>(R.id.termTextView).text.toString()
        // The weekly and monthly prices and the lifetime payment must all appear verbatim in the
        // terms; the backslashes stop Kotlin from reading $ as a template.
        assertTrue(terms, "weekly (\$4.99), and monthly (\$9.99)" in terms && "payment of (\$29.99)" in terms)
    }

    /** Picking a product starts Play's purchase screen, which ends unpaid: the store stays, nobody is premium. */
    private fun buyFirstProduct(activity: Activity, root: View) {
        val list = root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.listView)
        // Clicks the first row of the product list, so that row must already be laid out.
        list.getChildAt(0).performClick()
        // nextStartedActivity removes the intent from the shadow's queue, so later reads see only
        // newer starts.
        val purchase = shadowOf(activity).nextStartedActivity
        assertEquals(ProxyBillingActivity::class.java.name, purchase.component?.className)
        // Robolectric only records started activities, so the billing activity is built from the
        // captured intent to let the purchase flow run.
        Robolectric.buildActivity(ProxyBillingActivity::class.java, purchase).create()
        idle()
        assertFalse(activity.isFinishing)
        assertFalse(app.billingClientManager.isPremium)
    }

    private fun rippleClick(view: RippleView) {
        // Reads RippleView's private onCompletionListener by reflection and calls it directly, so
        // the click handler runs without driving the ripple. The cast throws if the view holds no
        // listener.
        val field = RippleView::class.java.getDeclaredField("onCompletionListener").apply { isAccessible = true }
        (field.get(view) as RippleView.OnRippleCompleteListener).onComplete(view)
    }

    /** Pages 1 to 3 go on by the continue button; the third opens the store the remote config names. */
    private fun onboardingToStore(): OnBoardActivity {
        // setup() takes the activity through create, start, resume and visible before the pages
        // are checked.
        val activity = Robolectric.buildActivity(OnBoardActivity::class.java).setup().get()
        idle()
        // This is the inner nav host that holds the pages; the store opens in a different host,
        // homeNavHostFragment.
        val pages = activity.findNavController(R.id.onboardingFragment)
        assertEquals(R.id.onBoard1Fragment, pages.currentDestination?.id)
        activity.findViewById<View>(R.id.continueBtn).performClick(); idle()
        assertEquals(R.id.onBoard2Fragment, pages.currentDestination?.id)
        activity.findViewById<View>(R.id.continueBtn).performClick(); idle()
        assertEquals(R.id.onBoard3Fragment, pages.currentDestination?.id)
        // Products are awaited before the third continue, so the store it opens can list prices
        // straight away.
        productsLoaded()
        activity.findViewById<View>(R.id.continueBtn).performClick(); idle()
        return activity
    }

    private fun assertOnboardingEndsOnMain(activity: OnBoardActivity) {
        // Exit must finish onboarding, start MainActivity and store the onboarding as done in
        // preferences under onBoardKey, which reads false by default.
        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(unnamed.AppHelper.getPreferences(app).getBoolean(app.mySharePreference.onBoardKey, false))
    }

    /** J3 + J5: by default the pages lead to the "May" store, whose exit completes onboarding. */
    @Test
    fun onboardingPagesLeadToTheMayStore() {
        val activity = onboardingToStore()
        // With no override, the default onboarding store config leads to the May store fragment.
        assertEquals(R.id.storeInOnboardMayFragment, activity.findNavController(R.id.homeNavHostFragment).currentDestination?.id)
        // The shared continue button is hidden on this store, unlike on the store reached with the
        // DirectStoreOnboard config.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.continueBtn).visibility)
        val root = activity.window.decorView
        assertShowsPrices(root)
        buyFirstProduct(activity, root)
        rippleClick(root.findViewById(R.id.termAndConditionsTextView))
        val terms = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, terms.component?.className)
        // The extra's key is not assumed: the check passes if any extra equals the default
        // terms-of-service URL, and prints the extras on failure.
        assertTrue(terms.extras.toString(), terms.extras!!.keySet().any { terms.extras!!.get(it) == RemoteConfigDefaults.getTermOfServiceUrl() })
        // Exit is the only way on from this store, and it must end onboarding the same way as the
        // other store does.
        root.findViewById<View>(R.id.exitButton).performClick(); idle()
        assertOnboardingEndsOnMain(activity)
    }

    /** J4: the "DirectStoreOnboard" config leads to the other store; its continue buys the selected product. */
    @Test
    fun directStoreOnboardConfigLeadsToTheStoreFragment() {
        // Overrides the default for this test only; restore puts the saved value back.
        RemoteConfigDefaults.onboardStoreConfigs.second = storeConfig("DirectStoreOnboard")
        val activity = onboardingToStore()
        assertEquals(R.id.storeFragment, activity.findNavController(R.id.homeNavHostFragment).currentDestination?.id)
        val root = activity.window.decorView
        assertShowsPrices(root)
        // On this store the continue button stays visible and starts the purchase flow for the
        // selected product directly.
        activity.findViewById<View>(R.id.continueBtn).performClick(); idle()
        assertEquals(ProxyBillingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        root.findViewById<View>(R.id.exitButton).performClick(); idle()
        assertOnboardingEndsOnMain(activity)
    }

    /** The main screen's diamond opens the direct store that the store config names, with its screen type. */
    private fun openDirectStore(): Activity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // The wait for products comes after the idle, so the direct store has prices to show.
        productsLoaded()
        main.findViewById<View>(R.id.dsBtn).performClick()
        val intent: Intent = shadowOf(main).nextStartedActivity
        // The diamond tags the start with the screen type Button.
        assertEquals("Button", intent.getStringExtra("DSScreenType"))
        // The store class is read from the intent, so this one helper builds whichever store the
        // config chose; the unchecked cast relies on that class being an Activity.
        val store = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        idle()
        return store
    }

    private fun assertDirectStoreWorks(store: Activity) {
        // Runs the same checks on either direct store: prices, an unpaid purchase, the privacy
        // link and the exit.
        val root = store.window.decorView
        assertShowsPrices(root)
        buyFirstProduct(store, root)
        rippleClick(root.findViewById(R.id.privacyPolicyTextView))
        val privacy = shadowOf(store).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, privacy.component?.className)
        root.findViewById<View>(R.id.exitButton).performClick()
        // With the no-fill property set, exit finishes the store at once; in the interstitial
        // test, with the property cleared, it does not.
        assertTrue(store.isFinishing)
    }

    /** J12: a "DirectStoreOne" config opens DirectStoreActivity. */
    @Test
    fun diamondOpensTheDirectStore() {
        // Overrides the store config so that the diamond opens DirectStoreActivity instead of the
        // default store.
        RemoteConfigDefaults.storeConfigs.second = storeConfig("DirectStoreOne")
        val store = openDirectStore()
        assertTrue(store is DirectStoreActivity)
        assertDirectStoreWorks(store)
    }

    /** J13: the default "DirectStoreOnboardMay" config opens DirectStoreMayActivity. */
    @Test
    fun diamondOpensTheMayDirectStore() {
        // Uses the store config default untouched.
        val store = openDirectStore()
        assertTrue(store is DirectStoreMayActivity)
        assertDirectStoreWorks(store)
    }

    /** A direct store opened at the app's launch tracks that launch. */
    @Test
    fun directStoreAtLaunchTracksTheLaunch() {
        // Analytics events persist from earlier tests, so they are cleared to make sure only this
        // launch can produce the event.
        FirebaseAnalytics.getInstance(app).events.clear()
        // Starts the store the way a launch does, with the screen type First and the at-launch
        // flag, rather than through the diamond.
        val intent = Intent(app, DirectStoreActivity::class.java).putExtra("DSScreenType", "First").putExtra("KEY_AT_LAUNCH", true)
        Robolectric.buildActivity(DirectStoreActivity::class.java, intent).setup()
        assertTrue(FirebaseAnalytics.getInstance(app).events.any { it.key == "DirectStore_Launch" })
    }

    /** Leaving a store that the diamond opened shows the interstitial; the store closes with it. */
    @Test
    fun leavingTheDiamondsStoreShowsTheInterstitial() {
        // With the no-fill property removed, an interstitial is shown on exit.
        System.clearProperty("stubs.ads.noFill")
        val store = openDirectStore()
        store.findViewById<View>(R.id.exitButton).performClick()
        // The store stays open while the ad dialog is showing.
        assertFalse(store.isFinishing)
        // Dismissing the latest dialog lets the exit continue and finish the store.
        ShadowDialog.getLatestDialog().dismiss(); idle()
        assertTrue(store.isFinishing)
    }

    /** A privacy URL set in remote config is the page the store's Privacy link loads in the browser. */
    @Test
    fun remotePrivacyUrlLoadsInTheBrowser() {
        // Writes a one-key remote config to a temp file that is deleted when the JVM exits. The
        // property below points FirebaseRemoteConfig at the file before the store opens, and
        // restore clears it.
        val config = File.createTempFile("remote", ".json").apply { writeText("""{"privacy_policy_url": "https://example.com/privacy"}"""); deleteOnExit() }
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, config.path)
        val store = openDirectStore()
        rippleClick(store.findViewById(R.id.privacyPolicyTextView))
        // The browser is built from the intent the privacy link started, because Robolectric only
        // records that start.
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, shadowOf(store).nextStartedActivity).setup().get()
        // The web view must load the remote URL rather than the default one.
        assertEquals("https://example.com/privacy", shadowOf(browser.findViewById<WebView>(R.id.browserWebView)).lastLoadedUrl)
    }
}
