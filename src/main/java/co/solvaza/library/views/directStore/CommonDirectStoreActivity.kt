/*
 * Base activity for a direct store screen. On creation it reads the launch flag, auto-show flag,
 * condition and extra info from the intent and tracks launch and show events. If a subclass
 * supplies an adapter, it also builds a DirectStoreHelper from the subclass's billing manager,
 * recycler view and settings, then calls atOnCreate on it. The helper's purchase and SKU results
 * come back through the anonymous subclass to onPurchasesChanged and onSkuInfoLoaded. On destroy
 * it tracks a close event that matches the show event, plus any tracking event the helper holds.
 */
package co.solvaza.library.views.directStore

import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.library.views.base.CommonBaseActivity
import com.android.billingclient.api.Purchase
import unnamed.AppComponent
import unnamed.AppHelper
import unnamed.BillingManager
import unnamed.DirectStoreCloseEvent
import unnamed.DirectStoreHelper
import unnamed.DirectStoreLaunchEvent
import unnamed.DirectStoreShowEvent
import unnamed.SkuBaseAdapter
import unnamed.toStringMap
import unnamed.trackAdjustEvent

abstract class CommonDirectStoreActivity : CommonBaseActivity() {
    private var atLaunch: Boolean? = null
    /**
     * Built on first access, which in this class happens only when the intent carries
     * KEY_AT_LAUNCH as true.
     */
    private val preferenceStoreLazy = lazy {
        AppComponent(this)
    }

    private var autoShow = false
    private var dsCondition: String? = null
    private var extraInfo: Map<String, String> = emptyMap()
    private var directStoreHelper: DirectStoreHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        if (isFullScreen()) WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra("KEY_AT_LAUNCH", false)) {
            // Tracked with the launch source from AppComponent before any other extra is read.
            trackAdjustEvent(DirectStoreLaunchEvent(preferenceStoreLazy.value.getLaunchSource()))
        }

        // Extras are read before the show and close events, so the show event uses this intent's
        // condition and extra info.
        atLaunch = intent.getBooleanExtra("KEY_AT_LAUNCH", false)
        autoShow = intent.getBooleanExtra("KEY_IS_AUTO_SHOW", false)
        dsCondition = intent.getStringExtra("KEY_DS_CONDITION")
        // Extra info is kept only when the extra is a HashMap, converted with toStringMap; a
        // missing extra or any other type leaves an empty map.
        extraInfo = intent
            ?.extras?.get("KEY_EXTRA_INFO")
            .let { rawExtraInfo ->
                rawExtraInfo as? HashMap<*, *>
            }
            ?.let { extraInfoObject ->
                extraInfoObject.toStringMap()
            } ?: emptyMap()

        // Show and close events are both gated on a non-null condition, so a store opened without
        // KEY_DS_CONDITION tracks neither.
        dsCondition?.let { dsCondition: String ->
            val event = DirectStoreShowEvent(dsCondition, extraInfo)
            AppHelper.log(event.toString())
            trackAdjustEvent(event)
        }
        // When createAdapter returns null, the whole store setup is skipped and directStoreHelper
        // stays null, so onDestroy tracks only the close event.
        createAdapter()?.let { adapter ->
            val billingClientManager = getBillingManager()
            val subscriptionEnabled = isSkuListEnabled()
            val storeConfigItemType = StoreConfigItem.TYPE_DIRECT_STORE
            // getRecyclerView may return null; the null is passed on to the helper unchanged.
            val storeRecyclerView = getRecyclerView().apply {
                this?.isNestedScrollingEnabled = false
            }
            // Both names come from the runtime subclass, so each concrete store reports under its
            // own class name.
            val screenName = javaClass.simpleName
            val trackingName = javaClass.simpleName
            // The helper receives an empty string when the condition is missing, even though the
            // show and close events are skipped in that case.
            val condition = dsCondition ?: ""
            directStoreHelper = object : DirectStoreHelper(
                this,
                billingClientManager,
                adapter,
                subscriptionEnabled,
                storeConfigItemType,
                storeRecyclerView,
                screenName,
                trackingName,
                autoShow,
                condition,
                extraInfo
            ) {
                // Forwards billing callbacks from the helper to the subclass hooks.
                override fun handlePurchases(purchases: List<Purchase>) {
                    onPurchasesChanged(purchases)
                }

                override fun handleSkuDetails(inAppSkus: List<SkuInfo>, subsSkus: List<SkuInfo>) {
                    onSkuInfoLoaded(inAppSkus, subsSkus)
                }
            }.apply {
                // Runs right after construction, still inside onCreate.
                atOnCreate()
            }
        }
    }

    /**
     * The close event is sent before the helper's tracking event, and both are sent before
     * super.onDestroy.
     */
    override fun onDestroy() {
        dsCondition?.let { dsCondition: String ->
            val event = DirectStoreCloseEvent(dsCondition, extraInfo)
            AppHelper.log(event.toString())
            trackAdjustEvent(event)
        }
        directStoreHelper?.trackingEvent?.let {
            trackAdjustEvent(it)
        }
        super.onDestroy()
    }

    /** A full-screen store draws behind the system bars. */
    open fun isFullScreen(): Boolean = false

    override fun onStart() {
        super.onStart()
    }

    /**
     * Called only when createAdapter returned a non-null adapter.
     */
    abstract fun getBillingManager(): BillingManager

    /**
     * Return null to show the screen without a store helper.
     */
    abstract fun createAdapter(): SkuBaseAdapter<*>?

    abstract fun isSkuListEnabled(): Boolean

    abstract fun getRecyclerView(): RecyclerView?

    abstract fun onPurchasesChanged(
        purchases: List<Purchase>
    )

    /**
     * In-app and subscription SKUs arrive as separate lists.
     */
    abstract fun onSkuInfoLoaded(
        inAppSkus: List<SkuInfo>,
        subsSkus: List<SkuInfo>
    )
}
