/*
 * Subclasses get the helper's results through two abstract methods: handlePurchases and
 * handleSkuDetails forward to them, and load() runs the helper's atOnCreate. The constructor
 * passes the fixed "store" argument and an empty map, so a tab supplies neither.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.objects.SkuInfo
import com.android.billingclient.api.Purchase

/** DirectStoreHelper as the settings' store tab uses it: the regular store's products, with its callbacks under the tab's names. */
abstract class BillingListCallback(
    fragment: Fragment,
    billingManager: BillingManager,
    skuRequest: SkuRequest,
    showLoading: Boolean,
    isIapAndSub: Boolean,
    recyclerView: RecyclerView,
    sourceName: String,
    redirectSource: String,
    enableSkipScreen: Boolean,
    screenName: String
) : DirectStoreHelper(
    fragment, billingManager, skuRequest, showLoading, "store",
    recyclerView, sourceName, screenName, enableSkipScreen, redirectSource, emptyMap()
) {
    abstract fun onSkuInfoLoaded(subInfoSkuList: List<SkuInfo>, iapSkuList: List<SkuInfo>)

    abstract fun onActivePurchasesLoaded(activeSubList: List<Purchase>)

    override fun handlePurchases(purchases: List<Purchase>) = onActivePurchasesLoaded(purchases)

    /**
     * The helper hands over in-app products first, but the abstract callback takes subscriptions
     * first, so the two lists swap places here.
     */
    override fun handleSkuDetails(inAppSkus: List<SkuInfo>, subsSkus: List<SkuInfo>) = onSkuInfoLoaded(subsSkus, inAppSkus)

    fun load() = atOnCreate()
}
