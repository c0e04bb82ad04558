/*
 * Adapts DirectStoreHelper with the direct store type and an empty map, forwarding its purchase
 * and product hooks to two abstract callbacks. Unlike the onboarding variant, the lists are passed
 * on as they are, not copied.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.objects.StoreConfigItem
import com.android.billingclient.api.Purchase

/** DirectStoreHelper as the May onboarding store fragment uses it, with its callbacks under that fragment's names. */
abstract class StorePurchaseHandler(
    fragment: Fragment,
    billingManager: BillingManager,
    items: StoreProducts,
    isClickSkuWhileBillingReady: Boolean,
    isExpanded: Boolean,
    recyclerView: RecyclerView?,
    loadingView: String,
    screenView: String,
    needToLog: Boolean,
    scenario: String
) : DirectStoreHelper(
    fragment, billingManager, items, isClickSkuWhileBillingReady, StoreConfigItem.TYPE_DIRECT_STORE,
    recyclerView, loadingView, screenView, needToLog, scenario, emptyMap()
) {
    abstract fun onPurchasesUpdated(purchaseItems: List<Purchase>)

    abstract fun onSkusLoaded(skus: List<SkuInfo>, productDetails: List<SkuInfo>)

    override fun handlePurchases(purchases: List<Purchase>) = onPurchasesUpdated(purchases)

    /**
     * The argument order flips here: subscription products reach onSkusLoaded first and in-app
     * products second.
     */
    override fun handleSkuDetails(inAppSkus: List<SkuInfo>, subsSkus: List<SkuInfo>) = onSkusLoaded(subsSkus, inAppSkus)

    /**
     * The owner calls this to start the helper through atOnCreate.
     */
    fun start() = atOnCreate()
}
