/*
 * Builds the store page shown during onboarding. A billing listener lists purchasable SKUs, and
 * remote-config defaults supply a benefits list and the subscription terms text. The terms,
 * privacy, exit and continue controls are wired to their listeners. The enter transition is held
 * until the first draw. A continue event from the shared OnBoardViewModel either buys the selected
 * SKU or ends onboarding, and any reported purchase also ends it. showAdsThenContinue tries an
 * app-open or interstitial ad and completes onboarding when the ad is dismissed or can't be shown.
 */
package co.solvaza.sonoscontroller.views.onboarding.store

import android.os.Bundle
import android.text.Html
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.CommonBaseFragment
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.customViews.PrSansW400TextView
import co.solvaza.sonoscontroller.customViews.PrSansW700TextView
import co.solvaza.sonoscontroller.views.onboarding.OnBoardViewModel
import com.andexert.library.RippleView
import com.android.billingclient.api.Purchase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AdCallbacks
import unnamed.AdDismissedAction
import unnamed.AdsManager
import unnamed.AppManager
import unnamed.BenefitAdapter
import unnamed.BillingManager
import unnamed.ContinueVersionClickListener
import unnamed.ExitButtonClickListener
import unnamed.ExitClickListener
import unnamed.InterstitialDismissCallback
import unnamed.PrivacyClickListener
import unnamed.RemoteConfigDefaults
import unnamed.SkuListAdapter
import unnamed.StoreBillingListener
import unnamed.TermsClickListener
import unnamed.getFirstOfferId

@AndroidEntryPoint
class StoreInOnboardFragment : Hilt_StoreInOnboardFragment() {

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var billingClientManager: BillingManager

    /**
     * Scoped to the host activity, so any fragment in the same activity that uses
     * activityViewModels gets this same instance.
     */
    val viewModel: OnBoardViewModel by activityViewModels()

    /**
     * Set at the start of onBindingCreated and read later by the continue observer; being
     * lateinit, reading it before binding throws.
     */
    lateinit var adapter: SkuListAdapter

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        viewModel.selectPage(OnBoardViewModel.Page.STORE)
        // Holds the enter transition until the doOnPreDraw below releases it, just before the
        // first frame is drawn.
        postponeEnterTransition()

        appManager.saveOnboardStoreConfig(RemoteConfigDefaults.onboardStoreConfigs.second.toString())

        adapter = SkuListAdapter()
        // The recyclerView argument is null when the fragment view or listView is absent, because
        // the lookup goes through view?.
        object : StoreBillingListener(
            this,
            billingClientManager,
            adapter,
            isClickSkuWhileBillingReady = false,
            isExpanded = true,
            recyclerView = view?.findViewById<RecyclerView>(R.id.listView)?.apply { isNestedScrollingEnabled = false },
            loadingView = "StoreInOnboardFragment",
            screenView = "StoreInOnboardFragment",
            needToLog = false,
            scenario = "Onboard"
        ) {
            override fun onPurchases(purchases: List<Purchase>) {
                // An empty purchase list leaves the user on the store; any purchase at all
                // completes onboarding.
                if (purchases.isNotEmpty()) {
                    viewModel.completeOnboarding()
                }
            }

            override fun onSkuInfosLoaded(
                subSkuIds: MutableList<SkuInfo>,
                productSkuIds: MutableList<SkuInfo>
            ) {
            }
        }.start()

        val benefitsAdapter = BenefitAdapter(R.layout.item_benefits_direct_store)
        requireView().findViewById<RecyclerView>(R.id.rvDirectStoreBenefit).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvDirectStoreBenefit).adapter =
            benefitsAdapter
        // The benefits adapter's items are replaced wholesale and the whole list is refreshed,
        // rather than appended to.
        val benefits = RemoteConfigDefaults.getDirectStoreBenefits()
        benefitsAdapter.items.clear()
        benefitsAdapter.items.addAll(benefits)
        benefitsAdapter.notifyDataSetChanged()

        // Offer ids start empty. A plan with no matching SKU, or any plan while skuDetailsLiveData
        // has no value yet, has its placeholder replaced by nothing.
        var weeklyOfferId = ""
        var monthlyOfferId = ""
        var onceOfferId = ""
        billingClientManager.skuDetailsLiveData.value?.forEach {
            // The first matching branch wins, so an id containing both "weekly" and "monthly" sets
            // only weeklyOfferId. A later SKU matching the same word overwrites the earlier id.
            when {
                it.skuDetails.productId.contains("weekly") -> weeklyOfferId =
                    it.skuDetails.getFirstOfferId()
                it.skuDetails.productId.contains("monthly") -> monthlyOfferId =
                    it.skuDetails.getFirstOfferId()
                it.skuDetails.productId.contains("lifetime") -> onceOfferId =
                    it.skuDetails.getFirstOfferId()
            }
        }


        val term = RemoteConfigDefaults.subscriptionTerms.second.toString()

        // Each %@w, %@m and %@l in the terms HTML becomes the weekly, monthly or lifetime offer
        // id; for example, "Weekly %@w" with id "w1" becomes "Weekly w1". The text is then parsed
        // with CSS colors kept, and the safe call skips all this if termTextView is absent.
        requireView().findViewById<PrSansW400TextView>(R.id.termTextView)?.text =
            Html.fromHtml(
                term.replace("%@w", weeklyOfferId)
                    .replace("%@m", monthlyOfferId)
                    .replace("%@l", onceOfferId),
                Html.FROM_HTML_OPTION_USE_CSS_COLORS
            )

        requireView().findViewById<RippleView>(R.id.termAndConditionsTextView)
            .setOnRippleCompleteListener(
                TermsClickListener(
                    this@StoreInOnboardFragment
                )
            )
        requireView().findViewById<RippleView>(R.id.privacyPolicyTextView)
            .setOnRippleCompleteListener(
                PrivacyClickListener(
                    this@StoreInOnboardFragment
                )
            )

        requireView().findViewById<AppCompatImageView>(R.id.imageHeader).isVisible = true


        // The same exitButton gets another listener below; a view keeps only its last click
        // listener, so ExitButtonClickListener is the one in effect.
        requireView().findViewById<AppCompatImageView>(R.id.exitButton)
            .setOnClickListener(ExitClickListener(this))

        // Releases the transition postponed at the start of this method.
        view?.doOnPreDraw { startPostponedEnterTransition() }

        requireView().findViewById<PrSansW700TextView>(R.id.continueVersionTxt)?.setOnClickListener(
            ContinueVersionClickListener(this, 1)
        )

        requireView().findViewById<ImageView>(R.id.exitButton)?.setOnClickListener(
            ExitButtonClickListener(this, 1)
        )

        // The observer is registered only once the view first reaches resumed. From then on,
        // observe ties delivery to viewLifecycleOwner, not to the coroutine.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.continueEvent.observe(viewLifecycleOwner, {
                // Buy the selected sku if there is one, otherwise finish onboarding
                val selected = adapter.items.getOrNull(adapter.selectedIndex)?.let { info ->
                    Pair(adapter.selectedIndex, info)
                }
                // getOrNull gives null for an empty list or an out-of-range selectedIndex. For
                // example, when no SKUs are loaded yet, the user goes straight to
                // completeOnboarding.
                if (selected != null) {
                    // Reuses the adapter's selection callback, so continuing acts like tapping the
                    // selected SKU; if onItemSelected is null, nothing happens.
                    adapter.onItemSelected?.invoke(selected.first, selected.second)
                } else {
                    viewModel.completeOnboarding()
                }
            })
        }

        requireView().findViewById<AppCompatImageView>(R.id.imageHeader).isVisible = true
    }

    /**
     * Onboarding is completed through the ad's dismiss callback when an ad is shown, at once when
     * the show call returns false, and directly when the fragment has no activity.
     */
    fun showAdsThenContinue() {
        activity?.let {
            val dismiss = {
                viewModel.completeOnboarding()
            }

            // Remote config picks the ad type: an app-open ad when enabled, otherwise an
            // interstitial tagged skip_ds_ob.
            if (RemoteConfigDefaults.isAoaEnabled()) {
                if (!adsManager.showOpenAd(it, AdCallbacks.INSTANCE, AdDismissedAction(dismiss))) {
                    dismiss()
                }
            } else {
                if (!adsManager.showInterstitial(
                        it,
                        "skip_ds_ob",
                        true,
                        InterstitialDismissCallback(dismiss)
                    )
                ) {
                    dismiss()
                }
            }
        } ?: run { viewModel.completeOnboarding() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.fragment_new_store_in_onboard
}
