package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import co.solvaza.sonoscontroller.management.PurchaseEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

/**
 * Binds a store screen (an activity or a fragment) to billing: lists the products billing loaded,
 * each with its entry of the IAP item config, hands them to the screen split into subscriptions and
 * one-time products, buys the product picked in the list, and hands every purchase update to the screen.
 */
abstract class DirectStoreHelper(
    private val host: LifecycleOwner,
    val billingManager: BillingManager,
    val adapter: SkuBaseAdapter<*>,
    val subscriptionEnabled: Boolean,
    val storeConfigItemType: String,
    val recyclerView: RecyclerView?,
    val screenName: String,
    val trackingName: String,
    val autoShow: Boolean,
    val condition: String,
    val extraInfo: Map<String, String>
) {
    /** The event the screen sends when it closes: set once a purchase has come in. */
    var trackingEvent: EventData? = null

    abstract fun handlePurchases(purchases: List<Purchase>)

    abstract fun handleSkuDetails(inAppSkus: List<SkuInfo>, subsSkus: List<SkuInfo>)

    fun atOnCreate() {
        recyclerView?.layoutManager = LinearLayoutManager(recyclerView?.context, RecyclerView.VERTICAL, false)
        recyclerView?.adapter = adapter
        (adapter as? BaseListAdapter)?.onItemSelected = { _, skuInfo -> buy(skuInfo) }
        val owner = (host as? Fragment)?.viewLifecycleOwner ?: host
        billingManager.skuDetailsLiveData.observe(owner) { skuDetails -> onSkuDetailsLoaded(skuDetails.orEmpty()) }
        billingManager.purchaseList.observe(owner) { purchases ->
            if (!purchases.isNullOrEmpty()) trackingEvent = PurchaseEvent()
            handlePurchases(purchases.orEmpty())
        }
    }

    private fun onSkuDetailsLoaded(skuDetails: List<SkuDetailsItem>) {
        val iapItems = IAPItem.fromJson(RemoteConfigDefaults.iapItemConfigs.second.toString())
        val skuInfos = skuDetails.map { item -> SkuInfo(item, iapItems.find { it.item == item.skuDetails.productId }) }
        val (inAppSkus, subsSkus) = skuInfos.partition { it.sku.skuDetails.productType == BillingClient.ProductType.INAPP }
        (adapter as? BaseListAdapter)?.setItems(subsSkus + inAppSkus)
        handleSkuDetails(inAppSkus, subsSkus)
    }

    /** Starts Play's purchase flow for the product; the result comes back as a purchase update. */
    fun buy(skuInfo: SkuInfo) {
        val activity = host as? Activity ?: (host as? Fragment)?.activity ?: return
        billingManager.launchBillingFlow(activity, skuInfo.sku, null)
    }
}
