package unnamed

import android.content.Context
import co.solvaza.library.R
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retryWhen
import org.json.JSONArray
import org.json.JSONObject

/**
 * When the purchases query fails (as it can on Android 14), checks the purchase saved last with the
 * Play Developer API. Premium is kept only when that check passes; otherwise the result is posted.
 */
suspend fun verifyPurchaseForAnd14(
    context: Context,
    secretID: Int,
    lastPurchase: SharedPreferenceData,
    manager: BillingManager,
    sharePreference: AppComponent,
    skuDetails: List<SkuDetailsItem>,
) {
    val json = JSONObject()
        .put("orderId", lastPurchase.orderId)
        .put("purchaseToken", lastPurchase.token)
        .put("productIds", JSONArray(lastPurchase.products.orEmpty()))
        .put("purchaseTime", lastPurchase.purchaseTime ?: 0L)
        .put("packageName", context.packageName)
    val purchase = Purchase(json.toString(), "")
    verifyPurchaseV2(sharePreference, context, secretID, purchase, true, manager.isLifetimeSku(purchase.b().firstOrNull()))
        .retryWhen { cause, attempt -> cause is AppException.WrappedIoException && attempt < 2 }
        .catch { emit(PurchaseResultState(VerificationStatus.VERIFY_SKIP_RETRY, context.getString(R.string.string_verify_fail))) }
        .collect { result ->
            manager.isPremium = result.verificationStatus == VerificationStatus.VERIFY_SUCCESS
            manager.refreshSkuDetails(skuDetails, null)
            if (!manager.isPremium) manager.verifyResult.postValue(result)
        }
}
