package unnamed

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import co.solvaza.library.R
import com.android.billingclient.api.ProxyBillingActivity
import com.android.vending.billing.StandInBillingService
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

/** The billing engine driven as the app's start-up (reloadStoreData) and its store screens drive it, against the Play Billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    /** A device has an Android id, which start-up hands to crash reports. */
    @org.junit.Before
    fun deviceId() {
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5f1c0ad3e2b4a697")
    }


    private val app: Application = RuntimeEnvironment.getApplication()
    private val storeConfigProducts = listOf("weeklytrial", "monthly", "lifetime")

    @Before
    fun resetPlayStore() {
        StandInBillingService.get().reset()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** What BaseApplication.reloadStoreData does: end, set the store config's products, connect with the licence key. */
    private fun startUp(licenseKey: String): BillingManager {
        val manager = BillingManager(app)
        manager.endConnection()
        manager.setProductIds(storeConfigProducts)
        manager.startConnection(licenseKey, 0)
        waitFor("products") { manager.skuItemList.value?.size == 3 }
        return manager
    }

    /** A store screen buys the product; the Play purchase screen (ProxyBillingActivity) runs and closes. */
    private fun buy(manager: BillingManager, productId: String) {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val item = manager.skuDetailsLiveData.value!!.first { it.skuDetails.productId == productId }
        assertTrue(manager.launchBillingFlow(activity, item, null))
        val purchaseScreen: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(ProxyBillingActivity::class.java.name, purchaseScreen.component?.className)
        Robolectric.buildActivity(ProxyBillingActivity::class.java, purchaseScreen).create()
    }

    @Test
    fun startUpConnectsLoadsTheStoreProductsAndTheUserIsNotPremium() {
        val manager = startUp("YOUR_LICENSE_KEY")
        val status = manager.billingStatus.value!!
        assertEquals(ConnectionStatus.CONNECTED, status.billingState)
        assertEquals(ConnectionStatus.LOAD_PRODUCT_SUCCESS, status.skuState)
        val types = manager.skuDetailsLiveData.value!!.associate { it.skuDetails.productId to it.skuDetails.productType }
        assertEquals(mapOf("weeklytrial" to "subs", "monthly" to "subs", "lifetime" to "inapp"), types)
        waitFor("purchases loaded") { manager.purchaseList.value != null }
        assertTrue(manager.purchaseList.value!!.isEmpty())
        assertFalse(manager.isPremium)
        assertFalse(manager.premiumLiveData.value!!)
    }

    @Test
    fun aPurchaseFlowEndsUnpaidAndPremiumStaysFalse() {
        val manager = startUp("YOUR_LICENSE_KEY")
        buy(manager, "weeklytrial")
        shadowOf(Looper.getMainLooper()).idle()
        // The flow ended (cancelled), so a new one may start.
        buy(manager, "weeklytrial")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(manager.isPremium)
        assertFalse(manager.premiumLiveData.value!!)
        assertTrue(StandInBillingService.get().purchases("subs").isEmpty())
        assertTrue(manager.verifyResult.value!!.message.isEmpty())
    }

    /** The licence key is the placeholder, so the signature check refuses the purchase: no acknowledgement, a failure message, no premium. */
    @Test
    fun aPaidPurchaseIsRefusedByTheLicenceKeyCheck() {
        val manager = startUp("YOUR_LICENSE_KEY")
        StandInBillingService.get().payNextFlow("GPA.1111-2222-3333-44444", "token-1")
        buy(manager, "weeklytrial")
        waitFor("verification result") { manager.verifyResult.value!!.message.isNotEmpty() }
        val result = manager.verifyResult.value!!
        assertEquals(app.getString(R.string.string_payment_failed), result.message)
        assertEquals(VerificationStatus.VERIFY_FAIL, result.status)
        assertFalse(manager.isPremium)
        assertFalse(StandInBillingService.get().purchases("subs").single().c.getBoolean("acknowledged"))
    }

    /** With no key the signature check passes and the API check is off: the purchase is acknowledged and the user becomes premium. */
    @Test
    fun aPaidPurchaseWithoutKeyIsAcknowledgedAndMakesThePremiumState() {
        val manager = startUp("")
        StandInBillingService.get().payNextFlow("GPA.5555-6666-7777-88888", "token-2")
        buy(manager, "monthly")
        waitFor("premium") { manager.premiumLiveData.value == true }
        waitFor("acknowledgement") { StandInBillingService.get().purchases("subs").single().c.getBoolean("acknowledged") }
        assertTrue(manager.isPremium)
        assertEquals(VerificationStatus.VERIFY_IGNORE, manager.verifyResult.value!!.verificationStatus)
        assertEquals(listOf("monthly"), manager.purchaseList.value!!.single().products)
        assertTrue(AppComponent(app).isPremium())
    }

    /** A lost connection is retried once after 2^1 x 500 ms; the next loss reaches the attempt limit and stops. */
    @Test
    fun aLostConnectionIsRetriedThenStops() {
        val manager = startUp("YOUR_LICENSE_KEY")
        shadowOf(app).boundServiceConnections.last().onServiceDisconnected(null)
        assertFalse(manager.isBillingClientReady())
        val lost = System.currentTimeMillis()
        waitFor("reconnection") { manager.isBillingClientReady() }
        assertTrue(System.currentTimeMillis() - lost >= 1000)
        assertEquals(ConnectionStatus.CONNECTED, manager.billingStatus.value!!.billingState)

        shadowOf(app).boundServiceConnections.last().onServiceDisconnected(null)
        waitFor("stop") { manager.billingStatus.value!!.billingState == ConnectionStatus.STOP_CONNECT }
        assertFalse(manager.isBillingClientReady())
    }
}
