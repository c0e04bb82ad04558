/*
 * Shows a full-screen paywall on top of UnifiedMayStoreActivity, using the same flow as the other
 * direct store screen without a store-type choice. onCreate reads the media type from the intent
 * before handing control to the base class. onBindingCreated loads benefits, fills the
 * subscription terms with offer ids, and attaches the "May" variants of the terms, privacy and
 * exit handlers. Back presses run finishWithAds, which chooses an ad path from the intent extras,
 * and a non-empty purchase update finishes the screen.
 */
package co.solvaza.sonoscontroller.views.directstore.may

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.objects.SkuInfo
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
import unnamed.MayAdPlacement
import unnamed.MayExitClickListener
import unnamed.MayOpenAdCloseCallback
import unnamed.MayPrivacyRippleListener
import unnamed.MayTermsRippleListener
import unnamed.MediaType
import unnamed.RemoteConfigDefaults
import unnamed.SkuBaseAdapter
import unnamed.SkuListAdapter
import unnamed.getColorCompat
import unnamed.getFirstOfferId

@AndroidEntryPoint
class DirectStoreMayActivity: UnifiedMayStoreActivity() {
    @Inject
    lateinit var billingClientManager: BillingManager

    @Inject
    lateinit var eventTrackingManager: AnalyticsHelper

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var adsManager: AdsManager

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Assigned in onCreate before super.onCreate and read by createAdapter; reading it earlier
     * throws.
     */
    private lateinit var directStoreScreenType: MediaType

    /**
     * Cache of looked-up views for findCachedView, filled only with views that exist.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun getLayoutId(): Int {
        return R.layout.activity_direct_store_may
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val benefitAdapter = BenefitAdapter(R.layout.direct_store_benefit_item)
        (findCachedView(R.id.rvDirectStoreBenefit) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(this@DirectStoreMayActivity, RecyclerView.VERTICAL, false)
            adapter = benefitAdapter
        }

        // setItems receives the full benefit list from remote config in one call.
        benefitAdapter.setItems(RemoteConfigDefaults.getDirectStoreBenefits())

        var weekly = ""
        var monthly = ""
        var lifetime = ""

        // Substring matching picks at most one kind per product, in weekly, monthly, lifetime
        // order. With no loaded details, each placeholder is later replaced by an empty string.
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
            // For terms "Monthly %@m" and a monthly offer id "m2", the text shown is "Monthly m2"
            // after HTML parsing with CSS colors.
            text = Html.fromHtml(mSubscriptionTerms
                .replace("%@w", weekly)
                .replace("%@m", monthly)
                .replace("%@l", lifetime), Html.FROM_HTML_OPTION_USE_CSS_COLORS)
        }

        (findCachedView(R.id.termAndConditionsTextView) as RippleView).apply {
            setOnRippleCompleteListener(MayTermsRippleListener(this@DirectStoreMayActivity, 0))
        }

        (findCachedView(R.id.privacyPolicyTextView) as RippleView).apply {
            setOnRippleCompleteListener(MayPrivacyRippleListener(this@DirectStoreMayActivity))
        }

        (findCachedView(R.id.exitButton) as AppCompatImageView).apply {
            setOnClickListener(MayExitClickListener(this@DirectStoreMayActivity))
        }

        (findCachedView(R.id.continueVersionTxt) as PrSansW700TextView).apply {
            visibility = View.GONE
        }
    }

    /**
     * Returning false, along with the empty onSkuInfoLoaded, leaves the base SKU list unused.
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
        // Unlike the other direct store screen, this adapter takes only the media type and the
        // analytics helper.
        return SkuListAdapter(directStoreScreenType, eventTrackingManager)
    }

    override fun getRecyclerView(): RecyclerView {
        return (findCachedView(R.id.listView) as RecyclerView).apply {
            isNestedScrollingEnabled = false
        }
    }

    /**
     * Priority order: open-ad extra, then interstitial extra, then plain finish. The first extra
     * that is true decides the path.
     */
    fun finishWithAds() {
        if (intent.getBooleanExtra("KEY_IS_OPEN_ADS_SHOWED_EXTRA", false)) {
            val actionClose: () -> Unit = {
                finish()
            }

            // When showOpenAd reports no ad shown, the screen closes immediately rather than
            // waiting for a close callback.
            if (RemoteConfigDefaults.isAoaEnabled()) {
                if (!adsManager.showOpenAd(
                    this,
                    MayAdPlacement.OPEN_AD,
                    MayOpenAdCloseCallback(actionClose)
                )) {
                    actionClose()
                }
            } else {
                showAdsThenFinish("skip_ds_ob", true, actionClose)
            }

        } else if (intent.getBooleanExtra("KEY_IS_INTER_ADS_SHOWED_EXTRA", false)) {
            // This interstitial is not forced, so the ads manager may decline it.
            // showAdsThenFinish then finishes directly.
            showAdsThenFinish("skip_ds_inapp", false, {
                finish()
            })
        } else {
            finish()
        }
    }

    /**
     * Runs the given action only when the ad closes; onEvent does nothing.
     */
    class DirectStoreMayCloseCallback(private val action: () -> Unit): AdEventCallback {
        override fun onEvent() {

        }

        override fun onClosed() {
            action()
        }
    }

    /**
     * Returning false from showInterstitial triggers actionClose at once, so the screen always has
     * a way to close.
     */
    fun showAdsThenFinish(eventType: String, forceShow: Boolean, actionClose: () -> Unit) {
        if (!adsManager.showInterstitial(
                this,
                eventType,
                forceShow,
                DirectStoreMayCloseCallback(actionClose)
            )) {
            actionClose()
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        finishWithAds()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.statusBarColor = getColorCompat(this, com.ironsource.sdk.mediation.R.color.white)!!

        // A missing "DSScreenType" extra turns into the string "null" and makes valueOf throw
        // IllegalArgumentException.
        directStoreScreenType = MediaType.valueOf(intent.getStringExtra("DSScreenType").toString())

        super.onCreate(savedInstanceState)

        // Records the current store config string with appManager after the base activity is
        // created.
        appManager.setCurrentStore(RemoteConfigDefaults.storeConfigs.second.toString())
    }

    /**
     * A view is looked up once and then served from viewCache. Misses are not cached and are
     * searched again.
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
