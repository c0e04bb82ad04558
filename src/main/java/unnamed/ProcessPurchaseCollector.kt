/*
 * Handles each verification result for purchases loaded by a query. A VERIFY_FAIL for a non-empty
 * list posts a verification event and records an exception. It then stops with the failed result,
 * or, when isGooglePlayOrder() is true for the purchase's a(), changes the status to
 * VERIFY_SKIP_RETRY. Any result that gets past this is posted to verifyResult, and the whole list
 * goes to processAddPurchases with refreshAll true, so each emission counts toward the manager's
 * retryCount.
 */
package unnamed

import android.util.Log
import co.solvaza.library.R
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class ProcessPurchaseCollector(
    private val newPurchases: List<Purchase>?,
    private val manager: BillingManager,
    private val purchase: Purchase?,
) :
    FlowCollector<PurchaseResultState> {

    override suspend fun emit(value: PurchaseResultState) {
        val purchaseResultState = value
        if (purchaseResultState.verifyStatus == VerifyStatus.VERIFY_FAIL && !newPurchases.isNullOrEmpty()) {
            Log.d(manager.tag, "verifyPurchase2: false")
            postEvent(
                VerificationEvent(VerifyMethod.VERIFY_BY_API, purchase?.a().isGooglePlayOrder())
            )
            recordException(
                RuntimeException(
                    "VerifyPurchaseV2 failed, just ignore! ${Gson().toJson(purchase)}"
                )
            )
            purchaseResultState.message = manager.context.getString(R.string.string_verify_fail)
            // When isGooglePlayOrder() is false, the failed result is posted and no purchases are
            // added.
            if (!purchase?.a().isGooglePlayOrder()) {
                manager.verifyResult.postValue(purchaseResultState)
                return
            } else {
                purchaseResultState.verifyStatus = VerifyStatus.VERIFY_SKIP_RETRY
            }
        }

        // Exceptions from posting or from processAddPurchases are printed and dropped.
        try {
            if (purchaseResultState.verifyStatus == VerifyStatus.VERIFY_SKIP_RETRY && purchase != null) {
                purchaseResultState.message = manager.context.getString(R.string.string_verify_fail)
            }
            manager.verifyResult.postValue(purchaseResultState)
            manager.processAddPurchases(newPurchases, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
