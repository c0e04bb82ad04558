package co.solvaza.sonoscontroller.views

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.sonoscontroller.MyApplication
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.views.browser.BrowserActivity
import co.solvaza.sonoscontroller.views.main.MainActivity
import co.solvaza.sonoscontroller.views.popup.RatePopUpFragment
import co.solvaza.sonoscontroller.views.popup.SorryPopUpFragment
import co.solvaza.sonoscontroller.views.settings.ManageSubscriptionsActivity
import co.solvaza.sonoscontroller.views.settings.SettingsActivity
import co.solvaza.sonoscontroller.views.settings.StoreTabFragment
import com.andexert.library.RippleView
import com.android.billingclient.api.ProxyBillingActivity
import com.android.vending.billing.StandInBillingService
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import java.util.concurrent.TimeUnit

/** Settings (J16), its store tab (J17), manage subscriptions (J18) and the rating popups (J19). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class SettingsScreensTest {
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication

    @Before
    fun setUp() {
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5f1c0ad3e2b4a697")
        StandInBillingService.get().reset()
    }

    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS) }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /** The main screen's settings button opens settings, as its onClick does. */
    private fun openSettings(): SettingsActivity {
        val main = main()
        val found = ArrayList<View>()
        main.window.decorView.findViewsWithText(found, main.getString(R.string.setting), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.single().performClick()
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get().also { idle() }
    }

    /** J16: the rows show, each row does what it says, the Done button leaves. */
    @Test
    fun settingsRowsAndDoneButton() {
        val settings = openSettings()
        val rows = settings.findViewById<RecyclerView>(R.id.listSetingView)
        assertEquals(listOf(settings.getString(R.string.manage_subs), "FAQs", "Other apps", "Email us", "Share this app"), texts(rows))
        rows.getChildAt(0).performClick()
        assertEquals(ManageSubscriptionsActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
        rows.getChildAt(1).performClick()
        assertEquals("https://app-support.example/sonos-controller-faqs/", shadowOf(app).nextStartedActivity.dataString)
        rows.getChildAt(3).performClick()
        val mail = shadowOf(settings).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:support@app-support.example", mail.dataString)
        val buttons = settings.findViewById<ViewGroup>(R.id.buttons_layout)
        buttons.getChildAt(buttons.childCount - 1).findViewById<View>(R.id.coverButton).performClick()
        assertTrue(settings.isFinishing)
    }

    /** J17: the store tab shows the products with their prices and the terms; a product starts the purchase; Privacy opens the browser. */
    @Test
    fun storeTabListsProductsAndBuys() {
        val settings = openSettings()
        settings.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menuStore
        val end = System.currentTimeMillis() + 10_000
        while (app.billingClientManager.skuDetailsLiveData.value?.size != 4 && System.currentTimeMillis() < end) Thread.sleep(20)
        idle()
        val tab = settings.supportFragmentManager.fragments.filterIsInstance<StoreTabFragment>().single()
        assertFalse(tab.isHidden)
        val root = tab.requireView()
        val list = root.findViewById<RecyclerView>(R.id.listView)
        val prices = texts(list)
        listOf("$4.99", "$9.99", "$29.99").forEach { price -> assertTrue("$price in $prices", prices.any { price in it }) }
        list.getChildAt(0).performClick()
        assertEquals(ProxyBillingActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
        val privacy = root.findViewById<RippleView>(R.id.privacyTextView)
        val field = RippleView::class.java.getDeclaredField("onCompletionListener").apply { isAccessible = true }
        (field.get(privacy) as RippleView.OnRippleCompleteListener).onComplete(privacy)
        assertEquals(BrowserActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
    }

    /** The tabs still switch once settings is made again (a rotation) with its tabs restored. */
    @Test
    fun tabsSwitchAfterTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        idle()
        val settings = controller.recreate().get()
        idle()
        settings.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menuStore
        idle()
        assertFalse(settings.supportFragmentManager.fragments.filterIsInstance<StoreTabFragment>().single().isHidden)
    }

    /** J18: an unpaid user is told there is no active subscription and cannot cancel; Back leaves. */
    @Test
    fun manageSubscriptionsForAnUnpaidUser() {
        main()
        val screen = Robolectric.buildActivity(ManageSubscriptionsActivity::class.java).setup().get()
        idle()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.txtNoActiveSubs).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.listView).visibility)
        assertFalse(screen.findViewById<View>(R.id.btnCancelSubscription).isEnabled)
        screen.findViewById<View>(R.id.imgBack).performClick()
        assertTrue(screen.isFinishing)
    }

    /** J18: a subscription bought (set here) is listed, and Cancel opens Play's page for its SKU and package. */
    @Test
    fun manageSubscriptionsListsAPurchaseAndCancelsIt() {
        main()
        val end = System.currentTimeMillis() + 10_000
        while (app.billingClientManager.skuDetailsLiveData.value?.size != 4 && System.currentTimeMillis() < end) Thread.sleep(20)
        val purchase = com.android.billingclient.api.Purchase(
            """{"orderId": "GPA.1", "packageName": "${app.packageName}", "productId": "weeklytrial", "purchaseToken": "t", "purchaseState": 0}""", "")
        app.billingClientManager.skuDetailsLiveData.value!!.first { it.skuDetails.productId == "weeklytrial" }.purchases = mutableListOf(purchase)
        app.billingClientManager.purchaseList.value = listOf(purchase)
        val screen = Robolectric.buildActivity(ManageSubscriptionsActivity::class.java).setup().get()
        idle()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.txtNoActiveSubs).visibility)
        assertTrue(texts(screen.findViewById(R.id.listView)).toString(), texts(screen.findViewById(R.id.listView)).any { "Weekly" in it })
        screen.findViewById<View>(R.id.btnCancelSubscription).performClick()
        assertEquals("https://play.google.com/store/account/subscriptions?sku=weeklytrial&package=${app.packageName}", shadowOf(screen).nextStartedActivity.dataString)
    }

    private val events get() = com.google.firebase.analytics.FirebaseAnalytics.getInstance(app).events.map { it.key }.filter { it.startsWith("review_popup") }

    /** The screen the action starts, once the screens already started are taken. */
    private fun started(main: MainActivity, action: () -> Unit): Intent? {
        while (shadowOf(main).nextStartedActivity != null) continue
        action()
        return shadowOf(main).nextStartedActivity
    }

    /** Taps a button of the rate popup the screen shows, and gives the screen it starts; the popup closes. */
    private fun tapRate(main: MainActivity, button: Int): Intent? {
        val popup = main.supportFragmentManager.fragments.filterIsInstance<RatePopUpFragment>().single()
        return started(main) { popup.requireView().findViewById<View>(button).performClick() }.also { idle(); assertFalse(popup.isAdded) }
    }

    /**
     * J19: the rate popup shows on the launch the remote-config count names; each button closes it and is tracked.
     * Not now lets it come back; Yes rates the app on Play, starts the rating tracking over, and it does not come back.
     */
    @Test
    fun ratePopupOnTheSecondLaunch() {
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(app).events.clear()
        val first = main()
        assertTrue(first.supportFragmentManager.fragments.none { it is RatePopUpFragment })
        app.ratingManager.quests["review_quest"]!!.count = 3
        tapRate(main(), R.id.btn_not_now)
        assertEquals("market://details?id=${app.packageName}", tapRate(main(), R.id.btn_yes)!!.dataString)
        assertEquals(0, app.ratingManager.quests["review_quest"]!!.count)
        assertTrue(main().supportFragmentManager.fragments.none { it is RatePopUpFragment })
        assertEquals(listOf("review_popup_notNow_button_click", "review_popup_yes_button_click"), events)
    }

    /** J19: No on the review quest's popup opens the sorry popup, whose address opens a mail to it; the launch popup is done. */
    @Test
    fun questRatePopupNoOpensTheSorryPopupAndItsMail() {
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(app).events.clear()
        val main = main()
        app.ratingManager.startRating(main); idle()
        tapRate(main, R.id.btn_no)
        val sorry = main.supportFragmentManager.fragments.filterIsInstance<SorryPopUpFragment>().single()
        val mail = started(main) { sorry.requireView().findViewById<View>(R.id.txtMailSupport).performClick() }!!
        assertEquals("mailto:" + main.getString(R.string.default_support_email), mail.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)
        assertEquals(-1, app.mySharePreference.count)
        assertEquals(listOf("review_popup_no_button_click"), events)
    }

    /** J19: the sorry popup makes the support address a link that reports a click, and Close dismisses it. */
    @Test
    fun sorryPopupLinksTheSupportAddress() {
        val main = main()
        val popup = SorryPopUpFragment()
        var clicked = false
        popup.listener = object : SorryPopUpFragment.Listener { override fun onSupportEmailClicked() { clicked = true } }
        popup.show(main.supportFragmentManager, "sorry"); idle()
        val text = popup.requireView().findViewById<TextView>(R.id.txtMailSupport)
        val span = (text.text as android.text.Spanned).getSpans(0, text.text.length, android.text.style.ClickableSpan::class.java).single()
        assertEquals(main.getString(R.string.default_support_email), text.text.subSequence((text.text as android.text.Spanned).getSpanStart(span), (text.text as android.text.Spanned).getSpanEnd(span)).toString())
        span.onClick(text)
        assertTrue(clicked)
        popup.requireView().findViewById<View>(R.id.btn_close).performClick(); idle()
        assertFalse(popup.isAdded)
    }
}
