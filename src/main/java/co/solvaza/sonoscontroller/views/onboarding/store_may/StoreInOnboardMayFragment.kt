/*
 * Builds the store page shown during onboarding. It marks the page as STORE on the
 * OnBoardViewModel shared with the activity, starts a StorePurchaseHandler over the product list,
 * and fills a benefit list from remote config. It also writes the subscription terms using prices
 * from the billing manager's cached product details. A non-empty purchase update finishes
 * onboarding directly. The exit button and the continue text go through completeOnboarding(),
 * which first tries an open-app ad or an interstitial.
 */
package co.solvaza.sonoscontroller.views.onboarding.store_may

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.objects.SkuInfo
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.views.browser.BrowserActivity
import co.solvaza.sonoscontroller.views.onboarding.OnBoardViewModel
import com.android.billingclient.api.Purchase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_store_in_onboard_may.*
import unnamed.AdsManager
import unnamed.AppManager
import unnamed.BenefitAdapter
import unnamed.BillingManager
import unnamed.RemoteConfigDefaults
import unnamed.StoreProducts
import unnamed.StorePurchaseHandler
import unnamed.getFirstOfferId

@AndroidEntryPoint
class StoreInOnboardMayFragment : Hilt_StoreInOnboardMayFragment() {

    @Inject
    lateinit var billingClientManager: BillingManager

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var adsManager: AdsManager

    /**
     * Scoped to the activity, so it is the same model instance as in any other fragment of that
     * activity that uses activityViewModels.
     */
    val viewModel: OnBoardViewModel by activityViewModels()


    override fun getLayoutId(): Int = R.layout.fragment_store_in_onboard_may

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        viewModel.selectPage(OnBoardViewModel.Page.STORE)
        // The enter transition waits for the view's first pre-draw, where
        // startPostponedEnterTransition is called below; without that call the transition would
        // stay postponed.
        postponeEnterTransition()
        appManager.setStoreConfig(RemoteConfigDefaults.onboardStoreConfigs.second.toString())

        // Prepare your data
        val items = StoreProducts()

        val recyclerView = listView?.apply { isNestedScrollingEnabled = false }

        // Set up the purchase list
        val purchaseHandler = object : StorePurchaseHandler(
            this,
            billingClientManager,
            items,
            false,
            true,
            recyclerView,
            "StoreInOnboardMayFragment",
            "StoreInOnboardMayFragment",
            false,
            "Onboard"
        ) {

            // Any non-empty purchase list ends onboarding at once and skips the ads that
            // completeOnboarding() would show; an empty update is ignored.
            override fun onPurchasesUpdated(purchaseItems: List<Purchase>) {
                if (purchaseItems.isNotEmpty()) {
                    viewModel.completeOnboarding()
                }
            }

            // Product loading needs no handling here, because prices are read from
            // billingClientManager instead.
            override fun onSkusLoaded(skus: List<SkuInfo>, productDetails: List<SkuInfo>) {}
        }
        purchaseHandler.start()

        val benefitAdapter = BenefitAdapter(R.layout.direct_store_benefit_item)
        rvDirectStoreBenefit.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvDirectStoreBenefit.adapter = benefitAdapter
        val benefits = RemoteConfigDefaults.getDirectStoreBenefits()
        benefitAdapter.items.clear()
        benefitAdapter.items.addAll(benefits)
        benefitAdapter.notifyDataSetChanged()

        // The product details are read once, at this moment. If they have not loaded yet, the list
        // is empty, every price placeholder below is replaced with an empty string, and nothing
        // updates the text later.
        val skusDetails = billingClientManager.skuDetailsLiveData.value ?: emptyList()
        var weekPriceValue = ""
        var monthPriceValue = ""
        var lifetimePriceValue = ""
        // Each product goes into a slot by a substring of its id, checked in the order weekly,
        // monthly, lifetime. An id such as sub.weekly.trial fills weekPriceValue, an id that
        // matches none is skipped, and when two ids match the same word the later one wins.
        skusDetails.map {
            if (it.skuDetails.productId.contains("weekly")) {
                weekPriceValue = it.skuDetails.getFirstOfferId()
            } else if (it.skuDetails.productId.contains("monthly")) {
                monthPriceValue = it.skuDetails.getFirstOfferId()
            } else if (it.skuDetails.productId.contains("lifetime")) {
                lifetimePriceValue = it.skuDetails.getFirstOfferId()
            }
        }

        // The terms text is HTML holding the placeholders %@w, %@m and %@l, and each is swapped
        // for the matching price before parsing.
        val term = RemoteConfigDefaults.subscriptionTerms.second.toString()

        termTextView?.text = Html.fromHtml(
            term
                .replace("%@w", weekPriceValue)
                .replace("%@m", monthPriceValue)
                .replace("%@l", lifetimePriceValue),
            Html.FROM_HTML_OPTION_USE_CSS_COLORS)

        // Both legal links open BrowserActivity on a URL from remote config, with a fixed first
        // argument and a key naming the page.
        termAndConditionsTextView.setOnRippleCompleteListener {
            val url = RemoteConfigDefaults.getTermOfServiceUrl()
            startActivity(BrowserActivity.getLaunchIntent(
                requireContext(),
                "0",
                "terms_of_service",
                url,
                getString(R.string.txt_terms_conditions)))
        }
        privacyPolicyTextView.setOnRippleCompleteListener {
            val url = RemoteConfigDefaults.getPrivacyPolicyUrl()
            startActivity(BrowserActivity.getLaunchIntent(
                requireContext(),
                "0",
                "privacy_policy",
                url,
                getString(R.string.txt_privacy_policy)))
        }

        imageHeader.visibility = View.VISIBLE
        exitButton.setOnClickListener { completeOnboarding() }
        view?.doOnPreDraw {
            startPostponedEnterTransition()
        }

        continueVersionTxt?.setOnClickListener { completeOnboarding() }

        exitButton?.setOnClickListener { completeOnboarding() }
        imageHeader.visibility = View.VISIBLE
    }

    /**
     * Finishes onboarding, showing an ad first where possible; with no attached activity no ad can
     * be shown, so onboarding completes at once.
     */
    fun completeOnboarding() {
        val activity = activity
        if (activity != null) {
            val completionBlock = {
                viewModel.completeOnboarding()
            }
            val aoaEnabled = RemoteConfigDefaults.isAoaEnabled()

            // Remote config chooses between an open-app ad and an interstitial. Both branches pass
            // completionBlock as the callback, and a false return from the show call runs it right
            // away instead.
            if (aoaEnabled) {
                // Show Open app ad
                val showOpenAdCompleted = { completed: Boolean ->
                }

                val result = adsManager.showOpenAd(
                    activity,
                    showOpenAdCompleted,
                    { completionBlock() }
                )
                if (!result) {
                    completionBlock()
                }
            } else {
                val eventType = "skip_ds_ob"
                val forceShow = true

                val result = adsManager.showInterstitial(
                    activity,
                    eventType,
                    forceShow,
                    { completionBlock() }
                )

                if (!result) {
                    completionBlock()
                }
            }
        } else {
            viewModel.completeOnboarding()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
