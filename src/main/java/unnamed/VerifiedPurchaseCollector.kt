/*
 * Handles each verification result for purchases from a purchase update. A VERIFY_FAIL for a
 * non-null purchase is recorded, then posted as the final result when isGooglePlayOrder() is false
 * for its a(), or changed to VERIFY_SKIP_RETRY otherwise. A result that continues is posted to
 * verifyResult, and every id in every purchase's b() is reported as a PurchaseEvent and an
 * InAppPurchaseEvent with a breadcrumb, priced from the manager's selectedSkuItem. Last, the list
 * goes to processAddPurchases with refreshAll false, which leaves retryCount unchanged.
 */
package unnamed

import android.util.Log
import co.solvaza.library.R
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import java.text.NumberFormat
import java.util.Currency

class VerifiedPurchaseCollector(
    private val purchase: Purchase?,
    private val manager: BillingManager,
    private val purchases: List<Purchase>?,
) : FlowCollector<PurchaseResultState> {

    override suspend fun emit(value: PurchaseResultState) {
        val purchaseResultState = value
        if (purchaseResultState.verifyStatus == VerifyStatus.VERIFY_FAIL && purchase != null) {
            Log.d(manager.tag, "verifyPurchase2: false")
            postEvent(
                VerificationEvent(VerifyMethod.VERIFY_BY_API, purchase.a().isGooglePlayOrder())
            )
            recordException(
                RuntimeException(
                    "VerifyPurchaseV2 failed, just ignore! ${Gson().toJson(purchase)}"
                )
            )
            purchaseResultState.message = manager.context.getString(R.string.string_verify_fail)
            // A failed order that is not a Play order stops here: no purchase events are posted
            // and the purchases are not added.
            if (!purchase.a().isGooglePlayOrder()) {
                manager.verifyResult.postValue(purchaseResultState)
                return
            } else {
                purchaseResultState.verifyStatus = VerifyStatus.VERIFY_SKIP_RETRY
            }
        }

        if (purchaseResultState.verifyStatus == VerifyStatus.VERIFY_SKIP_RETRY && purchase != null) {
            purchaseResultState.message = manager.context.getString(R.string.string_verify_fail)
        }

        manager.verifyResult.postValue(purchaseResultState)
        // Each id of each purchase gets its own set of events, so a purchase listing two ids is
        // reported twice.
        purchases?.let { _purchases ->
            _purchases.forEach { purchase ->
                purchase.b().forEach {
                    val selectedDetails = manager.selectedSkuItem?.skuDetails
                    // The price comes from selectedSkuItem, the product last launched, not from
                    // the purchase itself; with nothing selected it is null.
                    val priceInUsd: Double? = if (selectedDetails != null) {
                        val numberFormat = NumberFormat.getInstance()
                        // getOfferFormattedPrice() goes to Currency.getInstance, which throws
                        // IllegalArgumentException for anything other than an ISO 4217 code, and
                        // nothing here catches it.
                        val currency = Currency.getInstance(selectedDetails.getOfferFormattedPrice())
                        numberFormat.maximumFractionDigits = currency.defaultFractionDigits
                        numberFormat.currency = currency
                        var priceMicros = 0L
                        // In-app products take a()'s b, and other types take the b of the first
                        // entry in the first offer's b.a; missing data leaves 0.
                        if (selectedDetails.d == "inapp") {
                            val oneTimeOffer = selectedDetails.a()
                            if (oneTimeOffer != null) {
                                priceMicros = oneTimeOffer.b
                            }
                        } else {
                            val phase = selectedDetails.h?.firstOrNull()?.b?.a?.firstOrNull()
                            if (phase != null) {
                                priceMicros = phase.b
                            }
                        }
                        // Example: 4990000 / 1E06 gives 4.99.
                        priceMicros / 1E06
                    } else {
                        null
                    }
                    val currencyCode = manager.selectedSkuItem?.skuDetails?.getOfferFormattedPrice()
                    // An id with a dot is reported under its first segment, so "com.app.pro" gives
                    // "com", while the full id is still passed as the seventh argument and to
                    // isLifetimeSku.
                    if (it.contains(".")) {
                        val splitSku = it.split(".")
                        if (splitSku.isNotEmpty()) {
                            postPurchaseEvent(
                                PurchaseEvent(
                                    splitSku.first(),
                                    purchase.a(),
                                    purchase.b,
                                    purchase.d(),
                                    priceInUsd,
                                    currencyCode,
                                    it,
                                    purchase.c(),
                                    purchaseResultState.verificationStatus.name,
                                    purchaseResultState.verificationMethod.name,
                                    manager.trackingOrderId
                                ),
                                manager.isLifetimeSku(it)
                            )
                        }
                    } else {
                        postPurchaseEvent(
                            PurchaseEvent(
                                it,
                                purchase.a(),
                                purchase.b,
                                purchase.d(),
                                priceInUsd,
                                currencyCode,
                                it,
                                purchase.c(),
                                purchaseResultState.verificationStatus.name,
                                purchaseResultState.verificationMethod.name,
                                manager.trackingOrderId
                            ),
                            manager.isLifetimeSku(it)
                        )
                    }
                    if (it.contains(".")) {
                        it.split(".").first()
                    }

                    // InAppPurchaseEvent always gets the full id, with an empty string when
                    // trackingOrderId is null.
                    postEvent(
                        InAppPurchaseEvent(
                            it,
                            manager.trackingOrderId.orEmpty(),
                            manager.trackingExtraInfo,
                            purchaseResultState.verificationStatus.name,
                            purchaseResultState.verificationMethod.name
                        )
                    )
                    // The breadcrumb carries the purchase's a() and the Gson JSON of the whole
                    // purchase.
                    logBreadcrumb(
                        "purchase_" + it + "!",
                        "purchase_" + it + "!" + ",orderID = " + purchase.a() + " || " + Gson().toJson(
                            purchase
                        )
                    )
                }
            }
        }

        manager.processAddPurchases(purchases, false)
    }
}
