package unnamed

import co.solvaza.library.objects.SkuInfo

/**
 * Product list adapter: works out each product's price texts from its billing details and hands
 * them to the row; onItemSelected, set by the store helper, buys the chosen product.
 */
abstract class BaseListAdapter(items: List<SkuInfo>?, val isMultiSelect: Boolean) : SkuBaseAdapter<SkuInfo>(items) {
    @JvmField
    var onItemSelected: ((Int, SkuInfo) -> Unit)? = null

    open fun isSelectable(): Boolean = true

    /**
     * prefix is the product's price, subscriptionPeriod its billing period, promoPrice the price
     * shown on the card and promoTitle the free trial period, null without a trial.
     */
    abstract fun bindViewHolder(
        holder: BaseViewHolder, position: Int, skuInfo: SkuInfo, prefix: String?, subscriptionPeriod: String,
        displayName: String, promoPrice: String?, grouped: Boolean, promoTitle: String?, lastItem: Boolean,
        activeSection: Boolean, deviceId: Boolean, extraOption: Boolean
    )

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val skuInfo = items[position]
        val details = skuInfo.sku.skuDetails
        val price = details.getFirstOfferId()
        val trialPeriod = details.getFreePricingPhase().ifEmpty { null }
        bindViewHolder(
            holder, position, skuInfo, price, details.getRecurringPricingPhase(),
            skuInfo.displayName ?: details.title, price, false, trialPeriod, position == items.size - 1,
            skuInfo.iapItem?.type == "trial", false, isMultiSelect
        )
    }
}
