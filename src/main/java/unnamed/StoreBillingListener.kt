/*
 * Adapts DirectStoreHelper so a fragment only has to implement two callbacks. The constructor
 * fixes the store type to the direct store and passes an empty map. Purchases and product details
 * go from the helper's hooks to those callbacks.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.objects.StoreConfigItem
import com.android.billingclient.api.Purchase

/** DirectStoreHelper as the onboarding store fragment uses it: its list, purchase and product callbacks under the fragment's names. */
abstract class StoreBillingListener(
    fragment: Fragment,
    billingManager: BillingManager,
    adapter: SkuListAdapter,
    isClickSkuWhileBillingReady: Boolean,
    isExpanded: Boolean,
    recyclerView: RecyclerView?,
    loadingView: String,
    screenView: String,
    needToLog: Boolean,
    scenario: String
) : DirectStoreHelper(
    fragment, billingManager, adapter, isClickSkuWhileBillingReady, StoreConfigItem.TYPE_DIRECT_STORE,
    recyclerView, loadingView, screenView, needToLog, scenario, emptyMap()
) {
    abstract fun onPurchases(purchases: List<Purchase>)

    abstract fun onSkuInfosLoaded(subSkuIds: MutableList<SkuInfo>, productSkuIds: MutableList<SkuInfo>)

    override fun handlePurchases(purchases: List<Purchase>) = onPurchases(purchases)

    /**
     * The helper gives in-app products first, but the callback takes subscriptions first. Both
     * lists are passed as new mutable copies, so the callback can change them without touching the
     * helper's lists.
     */
    override fun handleSkuDetails(inAppSkus: List<SkuInfo>, subsSkus: List<SkuInfo>) =
        onSkuInfosLoaded(subsSkus.toMutableList(), inAppSkus.toMutableList())

    /**
     * Entry point for the fragment, which runs the helper's atOnCreate.
     */
    fun start() = atOnCreate()
}
