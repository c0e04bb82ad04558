/*
 * Builds the subscription management screen from the billing manager's SKU and purchase lists and
 * from the remote-config defaults. SKUs are paired with IAP item configs to fill a RecyclerView,
 * and the cancel, terms and privacy controls are enabled only when that list has entries. A second
 * pass matches store-config items against the first SKU of each purchase. It splits the matches
 * into subscriptions and one in-app item, which fill placeholders in the remote terms text. All
 * billing values are read once in onBindingCreated, so later changes to them do not reach this
 * screen.
 */
package co.solvaza.sonoscontroller.views.settings

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.customViews.PrSansW400TextView
import co.solvaza.sonoscontroller.customViews.PrSansW700TextView
import com.andexert.library.RippleView
import com.android.billingclient.api.BillingClient
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import unnamed.BackClickListener
import unnamed.HowToCancelClickListener
import unnamed.ManageSubscriptionsClickListener
import unnamed.PrivacyRippleListener
import unnamed.RemoteConfigDefaults
import unnamed.SubscriptionAdapter
import unnamed.TermsRippleListener
import unnamed.getFirstOfferId
import unnamed.getOfferFormattedPrice
import unnamed.logException
import unnamed.mapJsonArray
import unnamed.toJsonElement

@AndroidEntryPoint
class ManageSubscriptionsActivity : Hilt_ManageSubscriptionsActivity() {

    /**
     * Created on first access; this same instance is filled with rows and then attached to the
     * list view.
     */
    private val adapter = lazy { SubscriptionAdapter() }

    private var iapItems: List<IAPItem> = listOf()
    /**
     * Rows shown in the list; empty until onBindingCreated assigns it.
     */
    @JvmField var skuInfos: List<SkuInfo> = listOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_manage_subscription
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(
            this, com.ironsource.sdk.mediation.R.color.white
        )
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The default config is turned into a string, parsed as JSON and serialized again before
        // IAPItem.fromJson reads it.
        val arrIAPItemConfigs = RemoteConfigDefaults.IAP_ITEM_CONFIGS.second.toString().toJsonElement()
        iapItems = IAPItem.fromJson(arrIAPItemConfigs.toString())
        // Active subscriptions: non in-app products that have purchases, one entry per purchase set
        skuInfos = billingClientManager.skuItemList.value?.filter {
            it.details.d != BillingClient.SkuType.INAPP
        }?.map { skuDetail ->
            val item = iapItems.find { iapItem -> iapItem.item == skuDetail.details.c }
            // item stays null when no IAP config's item equals details.c, so a row can carry no
            // config.
            SkuInfo(skuDetail, item)
        }?.filter { skuInfo -> !skuInfo.sku.purchases.isNullOrEmpty() }
            ?.distinctBy { skuInfo -> skuInfo.sku.purchases }
            ?: listOf()

        // A null SKU list ends up as an empty list, so the no-subscriptions message shows and the
        // list hides.
        findViewById<PrSansW400TextView>(
            R.id.txtNoActiveSubs
        ).visibility = if (skuInfos.isEmpty()) View.VISIBLE else View.GONE

        // When the list is empty, every action below is disabled rather than hidden.
        val isActive = skuInfos.isNotEmpty()
        findViewById<RecyclerView>(R.id.listView).visibility = if (isActive) View.VISIBLE else View.GONE
        findViewById<PrSansW700TextView>(R.id.btnCancelSubscription).isEnabled = isActive
        findViewById<PrSansW700TextView>(R.id.txtHowToCancel).isEnabled = isActive
        findViewById<PrSansW700TextView>(R.id.terms).isEnabled = isActive
        findViewById<PrSansW400TextView>(R.id.txtTermContent).isEnabled = isActive
        findViewById<PrSansW700TextView>(R.id.txtPrivacyPolicy).isEnabled = isActive
        findViewById<PrSansW700TextView>(R.id.txtTermAndCondition).isEnabled = isActive
        findViewById<View>(R.id.divider).isEnabled = isActive

        // The rows are replaced as a whole and notifyDataSetChanged redraws all of them.
        adapter.value.apply {
            items.clear()
            items.addAll(skuInfos.toMutableList())
            notifyDataSetChanged()
        }

        findViewById<RecyclerView>(R.id.listView).apply {
            layoutManager = LinearLayoutManager(
                this@ManageSubscriptionsActivity,
                RecyclerView.VERTICAL,
                false
            )
            // The qualifier is needed because, inside apply, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@ManageSubscriptionsActivity.adapter.value
        }
        findViewById<RippleView>(R.id.rvTermCondition).setOnRippleCompleteListener(
            TermsRippleListener(this)
        )
        findViewById<AppCompatImageView>(R.id.imgBack).setOnClickListener(
            BackClickListener(this)
        )

        findViewById<RippleView>(R.id.rvPrivacyTextView).setOnRippleCompleteListener(
            PrivacyRippleListener(this)
        )
        // This mapping is built apart from skuInfos and, unlike it, keeps in-app SKUs and SKUs
        // without purchases.
        val storeConfig = StoreConfigItem.fromJson(RemoteConfigDefaults.STORE_CONFIGS.second.toString())
        val iapItemMapping = billingClientManager.skuItemList.value?.map { skuDetailsItem ->
            val item = iapItems.find { iapItem -> iapItem.item == skuDetailsItem.details.c }
            SkuInfo(skuDetailsItem, item)
        }
        // A store-config item survives only if it equals the first entry of some purchase's b(). A
        // purchase whose b() is empty contributes null, which matches no item. For example, items
        // [a, b, c] and first entries [b, x] leave [b].
        val validSkuPurchases = (storeConfig?.items ?: listOf()).intersect(
            (billingClientManager.purchaseList.value ?: listOf()).map { purchase ->
                purchase.b().firstOrNull()
            }
        ).distinct()

        // A store SKU with no equal details.c in the billing list is dropped, and a null billing
        // list drops all of them.
        val purchasedSkuInfos = validSkuPurchases.mapNotNull { purchaseSku ->
            iapItemMapping?.find { skuDetailsItem ->
                skuDetailsItem.sku.details.c == purchaseSku
            }
        }.toMutableList()
        // purchasedSkus fills %{subCount} and %{subList}; purchasedInApp, the first in-app match,
        // fills the two lifetime placeholders.
        val purchasedSkus = purchasedSkuInfos
            .filter { skuInfo -> skuInfo.sku.details.d == BillingClient.SkuType.SUBS }
        val purchasedInApp = purchasedSkuInfos.firstOrNull() { skuInfo ->
            skuInfo.sku.details.d == BillingClient.SkuType.INAPP
        }
        val term = findViewById<PrSansW400TextView>(R.id.txtTermContent)
        // A terms line is dropped when it names a placeholder whose data is missing. That check
        // ignores case, but the replace calls below are case-sensitive.
        val content = try {
            (RemoteConfigDefaults.REMOTE_SUBSCRIPTION_TERMS_V2.second as String)
                .toJsonElement()
                .mapJsonArray { it.asString }
                .filter {
                    if (it.toUpperCase(Locale.ROOT).contains("%{subCount}".uppercase(Locale.ROOT))) {
                        purchasedSkus.isNotEmpty()
                    } else {
                        true
                    }
                }
                .filter {
                    // A line with %{lifetimeName} but no %{lifetimePrice} is kept even without an
                    // in-app purchase, and the name becomes empty. For example, with one
                    // subscription named Premium and no in-app item, "%{subCount} active:
                    // %{subList}" becomes "1 active: Premium".
                    if (it.toUpperCase(Locale.ROOT).contains("%{lifetimePrice}".uppercase(Locale.ROOT))) {
                        purchasedInApp != null
                    } else {
                        true
                    }
                }
                .joinToString("\n")
                .replace("%{subCount}", purchasedSkus.size.toString())
                .replace("%{subList}", purchasedSkus.joinToString(", ") { skuInfo -> skuInfo.displayName ?: "" })
                .replace("%{lifetimeName}", purchasedInApp?.displayName ?: "")
                .replace("%{lifetimePrice}", "${purchasedInApp?.sku?.details?.getOfferFormattedPrice() ?: ""} ${purchasedInApp?.sku?.details?.getFirstOfferId() ?: ""}")
        } catch (ex: Exception) {
            // Any exception while parsing or formatting is logged, and the terms text is set to
            // empty.
            ex.logException()
            ""
        }
        term.text = content
        findViewById<PrSansW700TextView>(R.id.btnCancelSubscription).setOnClickListener(
            ManageSubscriptionsClickListener(this)
        )

        val howToCancelText = SpannableString(resources.getString(R.string.how_to_cancel))
        // The underline covers the whole string, with span flags set to 0.
        howToCancelText.setSpan(UnderlineSpan(), 0, howToCancelText.length, 0)
        val textOpenHowTo = findViewById<PrSansW700TextView>(R.id.txtHowToCancel)
        textOpenHowTo.text = howToCancelText
        textOpenHowTo.setOnClickListener(HowToCancelClickListener(this, 1))
    }
}
