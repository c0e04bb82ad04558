/*
 * Sets up the store tab: it starts a product list load into the recycler view, wires the privacy
 * and terms links, and fills in the subscription terms text. The terms template has its %@w, %@m
 * and %@l placeholders replaced with the first offer id of the weekly, monthly and lifetime
 * products. Product details are read once, as a snapshot, so placeholders become empty strings if
 * no details have loaded yet.
 */
package co.solvaza.sonoscontroller.views.settings

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.objects.SkuInfo
import co.solvaza.sonoscontroller.R
import com.android.billingclient.api.Purchase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_setting_store_tab.*
import unnamed.AppHelper
import unnamed.BillingListCallback
import unnamed.BillingManager
import unnamed.PrivacyClickListener
import unnamed.RemoteConfigDefaults
import unnamed.SkuDetailsItem
import unnamed.SkuRequest
import unnamed.TermsClickListener
import unnamed.getFirstOfferId

@AndroidEntryPoint
class StoreTabFragment : Hilt_StoreTabFragment() {

    @Inject
    lateinit var billingClientManager: BillingManager

    override fun getLayoutId(): Int {
        return R.layout.fragment_setting_store_tab
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val skuRequest = SkuRequest()
        // showLoading is false and is passed on to the base callback; load() fills listView.
        StoreListCallback(
            this,
            billingClientManager, skuRequest, showLoading = false,
            listView
        ).load()

        privacyTextView.setOnRippleCompleteListener(
            PrivacyClickListener(this)
        )

        termConditionTextView
            .setOnRippleCompleteListener(TermsClickListener(this))

        var weeklyContent = ""
        var yearlyContent = ""
        var monthlyContent = ""

        // This is the current value only; it is null before anything is posted, and later updates
        // do not redo the text.
        val data: List<SkuDetailsItem>? = billingClientManager.skuDetailsLiveData.value
        if (data != null) {
            data.map {
                // The product is matched by a substring of productId, tried as weekly, then
                // monthly, then lifetime. For example, "pro_weekly" sets weeklyContent. If several
                // products match the same word, the last one in the list wins.
                when {
                    it.skuDetails.productId.contains("weekly") -> weeklyContent =
                        it.skuDetails.getFirstOfferId()
                    it.skuDetails.productId.contains("monthly") -> monthlyContent =
                        it.skuDetails.getFirstOfferId()
                    it.skuDetails.productId.contains("lifetime") -> yearlyContent =
                        it.skuDetails.getFirstOfferId()
                }
            }

        }
        termTextView
            .setText(AppHelper.fromHtml(RemoteConfigDefaults.subscriptionTerms.second.toString()
                .replace("%@w", weeklyContent)
                .replace("%@m", monthlyContent)
                .replace("%@l", yearlyContent)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The passed view is cast to RecyclerView, so any other View type throws ClassCastException
     * here.
     */
    internal class StoreListCallback(
        fragment: StoreTabFragment,
        billingManager: BillingManager,
        skuRequest: SkuRequest,
        showLoading: Boolean,
        recyclerView: View
    ): BillingListCallback(
        fragment,
        billingManager,
        skuRequest,
        showLoading,
        isIapAndSub = false,
        recyclerView as RecyclerView,
        sourceName = "StoreView",
        redirectSource = "",
        enableSkipScreen = false,
        screenName = "MainView->SettingView"
    ) {
        /**
         * Only the count of subscription products is logged; iapSkuList is not used.
         */
        override fun onSkuInfoLoaded(subInfoSkuList: List<SkuInfo>, iapSkuList: List<SkuInfo>) {
            AppHelper.log("Stored: ${subInfoSkuList.size}")
        }

        override fun onActivePurchasesLoaded(activeSubList: List<Purchase>) {

        }
    }
}
