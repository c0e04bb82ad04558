/*
 * Shows SkuInfo items in item_sku_card cards held by SkuListAdapter.SkuViewHolder. A click
 * listener set once per holder logs a DirectStoreClickEvent and stores the tapped position as
 * selectedIndex. It then rebinds every row so only that card is marked selected, and passes the
 * item to onItemSelected.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.objects.SkuInfo
import co.solvaza.sonoscontroller.management.DirectStoreClickEvent

/**
 * The direct store's product list in the chosen design: each product's name and price on a card;
 * a tap selects the product, is logged, and buys it through onItemSelected.
 */
class DirectStoreAdapter(
    val directStoreType: DirectStoreType,
    val screenType: MediaType,
    val analytics: AnalyticsHelper
) : BaseListAdapter(null, false) {
    /**
     * -1 matches no position, so no card is marked until the first tap.
     */
    var selectedIndex = -1

    override fun getLayoutResId(): Int = co.solvaza.sonoscontroller.R.layout.item_sku_card

    override fun createViewHolder(view: View): BaseViewHolder {
        val holder = SkuListAdapter.SkuViewHolder(view)
        view.setOnClickListener {
            // The position is read at click time, not bind time. NO_POSITION, as during a removal,
            // makes the tap do nothing.
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                analytics.logEvent(DirectStoreClickEvent())
                selectedIndex = position
                // Rebinding all rows also clears the mark on the card selected before.
                notifyDataSetChanged()
                onItemSelected?.invoke(position, items[position])
            }
        }
        return holder
    }

    override fun bindViewHolder(
        holder: BaseViewHolder, position: Int, skuInfo: SkuInfo, prefix: String?, subscriptionPeriod: String,
        displayName: String, promoPrice: String?, grouped: Boolean, promoTitle: String?, lastItem: Boolean,
        activeSection: Boolean, deviceId: Boolean, extraOption: Boolean
    ) {
        // The cast holds because createViewHolder builds only SkuViewHolder.
        holder as SkuListAdapter.SkuViewHolder
        holder.cardContainer?.isSelected = position == selectedIndex
        holder.titleView?.text = displayName
        // Of the many parameters, only position, displayName and promoPrice reach the card.
        holder.priceView?.text = promoPrice
    }
}
