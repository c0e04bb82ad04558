/*
 * Shows subscriptions on the shared product card row, using SkuListAdapter's holder, and fills
 * only the title and price.
 */
package unnamed

import android.view.View
import co.solvaza.library.objects.SkuInfo

/** Manage-subscriptions list: each active product's name and price, on the product card row. */
class SubscriptionAdapter : BaseListAdapter(null, false) {
    override fun getLayoutResId(): Int = co.solvaza.sonoscontroller.R.layout.item_sku_card

    override fun createViewHolder(view: View): BaseViewHolder = SkuListAdapter.SkuViewHolder(view)

    override fun bindViewHolder(
        holder: BaseViewHolder, position: Int, skuInfo: SkuInfo, prefix: String?, subscriptionPeriod: String,
        displayName: String, promoPrice: String?, grouped: Boolean, promoTitle: String?, lastItem: Boolean,
        activeSection: Boolean, deviceId: Boolean, extraOption: Boolean
    ) {
        // The cast holds because createViewHolder always builds a SkuViewHolder. Returning any
        // other holder there would make this throw ClassCastException.
        holder as SkuListAdapter.SkuViewHolder
        // The views are nullable, so a layout without them is skipped rather than failing.
        holder.titleView?.text = displayName
        holder.priceView?.text = promoPrice
    }
}
