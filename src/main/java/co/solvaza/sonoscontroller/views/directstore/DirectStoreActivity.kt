/*
 * Shows a paywall screen built on UnifiedStoreActivity. onCreate chooses the store layout type
 * from remote config and the media type from the intent, then the base class takes over.
 * onBindingCreated fills the benefits list, builds the terms text from the loaded product offers,
 * and wires the footer controls. Leaving the screen by back press goes through finishWithAds,
 * which may show an open or interstitial ad before finishing. Any non-empty purchase update closes
 * the screen. View lookups go through findCachedView, which remembers each view it finds.
 */
package co.solvaza.sonoscontroller.views.directstore

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.customViews.PrSansW400TextView
import co.solvaza.sonoscontroller.customViews.PrSansW700TextView
import com.andexert.library.RippleView
import com.android.billingclient.api.Purchase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AdEventCallback
import unnamed.AdsManager
import unnamed.AnalyticsHelper
import unnamed.AppManager
import unnamed.BenefitAdapter
import unnamed.BillingManager
import unnamed.DirectStoreAdapter
import unnamed.DirectStoreAdPlacement
import unnamed.DirectStoreType
import unnamed.ExitClickListener
import unnamed.MediaType
import unnamed.OpenAdCloseCallback
import unnamed.PrivacyRippleListener
import unnamed.RemoteConfigDefaults
import unnamed.SkuBaseAdapter
import unnamed.TermsRippleListener
import unnamed.getColorCompat
import unnamed.getFirstOfferId

@AndroidEntryPoint
class DirectStoreActivity: UnifiedStoreActivity() {
    @Inject
    lateinit var billingClientManager: BillingManager
    @Inject
    lateinit var eventTrackingManager: AnalyticsHelper
    @Inject
    lateinit var appManager: AppManager
    @Inject
    lateinit var adsManager: AdsManager

    /**
     * Set in onCreate from the remote store config and read by createAdapter.
     */
    private lateinit var directStoreType: DirectStoreType

    private lateinit var directStoreScreenType: MediaType

    /**
     * Holds each view found by findCachedView for the activity's lifetime, keyed by view id.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun getLayoutId(): Int {
        return R.layout.activity_direct_store
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val benefitAdapter = BenefitAdapter(R.layout.item_benefits_direct_store)
        (findCachedView(R.id.rvDirectStoreBenefit) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(this@DirectStoreActivity, RecyclerView.VERTICAL, false)
            adapter = benefitAdapter
        }

        // Replaces the adapter's whole list rather than appending, so calling this again does not
        // duplicate benefits.
        val benefits = RemoteConfigDefaults.getDirectStoreBenefits()
        benefitAdapter.itemList.clear()
        benefitAdapter.itemList.addAll(benefits)
        benefitAdapter.notifyDataSetChanged()

        var weekly = ""
        var monthly = ""
        var lifetime = ""

        // Each product id is matched by substring, and only the first matching branch applies. An
        // id containing both "weekly" and "monthly" fills only weekly. A later product of the same
        // kind overwrites an earlier one. If no details are loaded, all three stay empty strings.
        billingClientManager.skuDetailsLiveData.value?.forEach {
            val skuId = it.skuDetails.productId
            if (skuId.contains("weekly")) {
                weekly = it.skuDetails.getFirstOfferId()
            } else if (skuId.contains("monthly")) {
                monthly = it.skuDetails.getFirstOfferId()
            } else if (skuId.contains("lifetime")) {
                lifetime = it.skuDetails.getFirstOfferId()
            }
        }

        val mSubscriptionTerms = RemoteConfigDefaults.subscriptionTerms.second.toString()
        findCachedView(R.id.termTextView)?.apply {
            this as PrSansW400TextView
            // Each placeholder is swapped for its offer id before HTML parsing. For a terms string
            // "Billed %@w" and a weekly id "x1", the result is "Billed x1". A placeholder with no
            // matching product is replaced by an empty string.
            text = Html.fromHtml(mSubscriptionTerms
                .replace("%@w", weekly)
                .replace("%@m", monthly)
                .replace("%@l", lifetime), Html.FROM_HTML_OPTION_USE_CSS_COLORS)
        }

        (findCachedView(R.id.termAndConditionsTextView) as RippleView).apply {
            setOnRippleCompleteListener(TermsRippleListener(this@DirectStoreActivity))
        }

        (findCachedView(R.id.privacyPolicyTextView) as RippleView).apply {
            setOnRippleCompleteListener(PrivacyRippleListener(this@DirectStoreActivity))
        }

        (findCachedView(R.id.exitButton) as AppCompatImageView).apply {
            setOnClickListener(ExitClickListener(this@DirectStoreActivity, 0))
        }

        (findCachedView(R.id.continueVersionTxt) as PrSansW700TextView).apply {
            visibility = View.GONE
        }
    }

    /**
     * Together with the empty onSkuInfoLoaded, this keeps the base class's SKU list from being
     * used on this screen.
     */
    override fun isSkuListEnabled(): Boolean = false

    override fun onSkuInfoLoaded(inListSku: List<SkuInfo>, onTopListSku: List<SkuInfo>) {
        // Not use
    }

    override fun getBillingManager(): BillingManager {
        return billingClientManager
    }

    override fun onPurchasesChanged(purchases: List<Purchase>) {
        if (purchases.isNotEmpty()) {
            finish()
        }
    }

    override fun createAdapter(): SkuBaseAdapter<*> {
        return DirectStoreAdapter(directStoreType, directStoreScreenType, eventTrackingManager)
    }

    override fun getRecyclerView(): RecyclerView {
        return (findCachedView(R.id.listView) as RecyclerView).apply {
            isNestedScrollingEnabled = false
        }
    }

    /**
     * The open-ad extra is checked first, so when both extras are true, the open-ad path wins.
     * With neither extra, the screen finishes at once.
     */
    fun finishWithAds() {
        if (intent.getBooleanExtra("KEY_IS_OPEN_ADS_SHOWED_EXTRA", false)) {
            val actionClose: () -> Unit = {
                finish()
            }

            // showOpenAd returning false means no ad was shown, so finish runs directly. Otherwise
            // it runs when the ad closes. With app-open ads disabled, a forced interstitial is
            // used instead.
            if (RemoteConfigDefaults.isAoaEnabled()) {
                if (!adsManager.showOpenAd(
                    this,
                    DirectStoreAdPlacement.OPEN_AD,
                    OpenAdCloseCallback(actionClose)
                )) {
                    actionClose()
                }
            } else {
                showAdsThenFinish("skip_ds_ob", true, actionClose)
            }

        } else if (intent.getBooleanExtra("KEY_IS_INTER_ADS_SHOWED_EXTRA", false)) {
            showAdsThenFinish("skip_ds_inapp", false, {
                finish()
            })
        } else {
            finish()
        }
    }

    /**
     * Adapts a plain action to AdEventCallback: intermediate events are ignored, and only the
     * close event runs the action.
     */
    class DirectStoreCloseCallback(private val action: () -> Unit): AdEventCallback {
        override fun onEvent() {

        }

        override fun onClosed() {
            action()
        }
    }

    /**
     * If the interstitial is not shown, actionClose runs immediately, so the screen still closes
     * without an ad.
     */
    fun showAdsThenFinish(eventType: String, forceShow: Boolean, actionClose: () -> Unit) {
        if (!adsManager.showInterstitial(
                this,
                eventType,
                forceShow,
                DirectStoreCloseCallback(actionClose)
            )) {
            actionClose()
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        finishWithAds()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The non-null assertion throws if getColorCompat returns null.
        window.statusBarColor = getColorCompat(this, com.ironsource.sdk.mediation.R.color.white)!!

        // A config that fails to parse (null name) or names an unknown type falls back to
        // DirectStoreOne.
        directStoreType = when (StoreConfigItem.parse(RemoteConfigDefaults.storeConfigs.second.toString())?.name) {
            DirectStoreType.DirectStoreOne.toString() -> DirectStoreType.DirectStoreOne
            DirectStoreType.DirectStoreTwo.toString() -> DirectStoreType.DirectStoreTwo
            DirectStoreType.DirectStoreThree.toString() -> DirectStoreType.DirectStoreThree
            else -> DirectStoreType.DirectStoreOne
        }

        // A missing extra becomes the string "null", which valueOf rejects with
        // IllegalArgumentException, so callers must pass a valid MediaType name. Both lateinit
        // fields are assigned before super.onCreate, so they are ready for anything the base class
        // runs there, such as createAdapter.
        directStoreScreenType = MediaType.valueOf(intent.getStringExtra("DSScreenType").toString())

        super.onCreate(savedInstanceState)

        appManager.setCurrentStore(RemoteConfigDefaults.storeConfigs.second.toString())
    }

    /**
     * Only found views are cached, so an id with no view is searched again on every call.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
