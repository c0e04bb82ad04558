/*
 * Helpers for Play Billing: they merge purchase lists, read prices and billing periods from
 * ProductDetails, attach purchases to SkuDetailsItem entries, store purchase info as JSON, publish
 * the premium flag through BillingManager's LiveData, and verify a purchase with the Android
 * Publisher API. refreshSkuDetails calls updateSkuDetailsState first, then saves and posts
 * isPremium. verifyPurchaseV2 runs its local checks before any network call. A successful
 * verification stores the order id, so later calls for the same purchase succeed without a
 * request.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import co.solvaza.library.R
import co.solvaza.library.security.NotificationTrialReceiver
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.client.http.HttpRequestInitializer
import com.google.api.client.http.HttpTransport
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.JsonFactory
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.services.androidpublisher.AndroidPublisher
import com.google.api.services.androidpublisher.AndroidPublisherScopes
import com.google.auth.http.HttpCredentialsAdapter
import com.google.auth.oauth2.GoogleCredentials
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun addPurchaseIfNew(parent: MutableList<Purchase>, purchase: Purchase) {
    val isNewPurchase = parent.none { !AppHelper.isNull(it) && it.purchaseToken != purchase.purchaseToken }
    if (isNewPurchase) {
        parent.add(purchase)
    }
}

/**
 * A null list adds nothing. Each candidate is tested against parent as it was before this call, so
 * entries within list are never compared with each other.
 */
fun addPurchasesIfNew(parent: MutableList<Purchase>, list: List<Purchase>?) {
    val result = list.orEmpty().filter { newPurhcase ->
        parent.none { purchase ->
            !AppHelper.isNull(purchase) && !AppHelper.isNull(newPurhcase) && newPurhcase.purchaseToken != purchase.purchaseToken
        }
    }
    parent.addAll(result)
}

/**
 * The result is always posted to premiumLiveData, so observers are notified even when isPremium
 * did not change.
 */
fun BillingManager.refreshPremiumState(state: Boolean) {
    isPremium = if (!state) {
        preferenceHelper.isPremium()
    } else {
        false
    }
    premiumLiveData.postValue(isPremium)
}

/**
 * Returns a formatted price, not an offer id. INAPP products use the one-time offer; other
 * products use the first pricing phase of the first subscription offer. Any missing level gives an
 * empty string.
 */
fun ProductDetails.getFirstOfferId(): String {
    return if (productType == BillingClient.ProductType.INAPP) {
        oneTimePurchaseOfferDetails?.formattedPrice
    } else {
        subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.first()?.formattedPrice
    }.orEmpty()
}

/**
 * Returns the billing period of the first zero-priced phase of the first subscription offer.
 * Example: phases (0 micros, P1W) and (4990000 micros, P1M) give P1W. With no free phase, or for
 * an INAPP product, the result is empty.
 */
fun ProductDetails.getFreePricingPhase(): String {
    return subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.filter {
        it.priceAmountMicros == 0L
    }?.firstOrNull()?.billingPeriod.orEmpty()
}

/**
 * Returns a currency code such as USD, read from the same offer and phase that getFirstOfferId
 * uses.
 */
fun ProductDetails.getOfferFormattedPrice(): String {
    return if (productType == BillingClient.ProductType.INAPP) {
        oneTimePurchaseOfferDetails?.priceCurrencyCode
    } else {
        subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.first()?.priceCurrencyCode
    }.orEmpty()
}

/**
 * Takes the last phase with a nonzero price. With the phases from the getFreePricingPhase example,
 * this gives P1M.
 */
fun ProductDetails.getRecurringPricingPhase(): String {
    return subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.findLast { it.priceAmountMicros != 0L }?.billingPeriod.orEmpty()
}


/**
 * Items that are null or have no skuDetails are skipped, and the latter keep their old purchases.
 * Ids listed in skuList use the in-app lookup; any other id is treated as a subscription. A null
 * productPremium leaves every isPremiumProduct false.
 */
fun BillingManager.updateSkuDetailsState(skuDetails: List<SkuDetailsItem>, productPremium: String? = null) {
    Log.d("BillingClientManager", "productPremium $productPremium")
    skuDetails.filterNot { it -> AppHelper.isNull(it) }.filterNot { it -> AppHelper.isNull(it.skuDetails) }.forEach { skuDetailsInAppItem ->
        val productId = skuDetailsInAppItem.skuDetails.productId
        skuDetailsInAppItem.purchases = if (skuList.contains(productId)) {
            getInAppPurchasesForSku(productId).toMutableList()
        } else {
            getSubsPurchasesForSku(productId).toMutableList()
        }
        skuDetailsInAppItem.isPremiumProduct = productId == productPremium
    }
}

/**
 * Always overwrites the value under purchaseInfoKey. It stores the item's first purchase and its
 * recurring billing period, or a default SharedPreferenceData for a null item. A null purchases
 * list leaves the purchase fields null.
 */
fun savePurchaseInfo(
    item: SkuDetailsItem?,
    sharePreference: AppComponent,
) {
    item?.let {
        val purchase: Purchase? = it.purchases?.let { purchaseList -> purchaseList.first() }
        val sharedPreferenceData = SharedPreferenceData(
            purchase?.orderId,
            purchase?.purchaseToken,
            purchase?.products,
            purchase?.purchaseState,
            purchase?.purchaseTime,
            it.skuDetails?.getRecurringPricingPhase(),
        )
        val json = Gson().toJson(sharedPreferenceData)
        sharePreference.put(sharePreference.purchaseInfoKey, json)
    } ?: run {
        val sharedPreferenceData = SharedPreferenceData()
        val json = Gson().toJson(sharedPreferenceData)
        sharePreference.put(sharePreference.purchaseInfoKey, json)
    }
}

/**
 * Purchases are attached before isPremium is saved and posted. The connection state object is
 * changed in place and posted again so that observers are notified. Any Exception stops the
 * sequence and is not rethrown.
 */
fun BillingManager.refreshSkuDetails(skuDetails: List<SkuDetailsItem>, productPremium: String? = null) {
    try {
        updateSkuDetailsState(skuDetails, productPremium)
        preferenceHelper.put(preferenceHelper.premiumKey, isPremium)
        premiumLiveData.postValue(isPremium)
        billingStatus.apply {
            val connectionState = value
            connectionState?.updateStatus(ConnectionStatus.LOAD_PURCHASE_SUCCESS)
            postValue(value)
        }
    } catch (throwable: Exception) {
        throwable.fillInStackTrace()
    }
}

/**
 * Emits one PurchaseResultState per collection, or throws. The checks run in this order: disabled
 * verification, missing purchase, order id format, cached verified id, and only then the network.
 */
fun verifyPurchaseV2(
    sharePreference: AppComponent,
    context: Context,
    secretID: Int,
    purchase: Purchase?,
    isVerifyPurchaseEnabled: Boolean,
    isProduct: Boolean,
): Flow<PurchaseResultState> = flow {
    if (secretID == 0 || !isVerifyPurchaseEnabled) {
        emit(PurchaseResultState(VerificationStatus.VERIFY_IGNORE))
        return@flow
    }
    if (purchase == null) {
        emit(PurchaseResultState(VerificationStatus.VERIFY_IGNORE))
        return@flow
    }

    // A null or empty orderId skips this check and continues.
    if (!purchase.orderId.isNullOrEmpty() && !purchase.orderId.isGooglePlayOrder()) {
        val message = context.getString(R.string.string_payment_failed)
        emit(PurchaseResultState(VerificationStatus.VERIFY_FAIL, message))
        return@flow
    }

    val sharedPreferences = AppHelper.getSharedPreferences(sharePreference.context)
    val orderId = sharedPreferences.getString("verify_success_order_id", "") ?: ""
    // The cache may hold either an order id or a token, because the success path below falls back
    // to the token.
    if (orderId.isNotEmpty() && (orderId == purchase.orderId || orderId == purchase.purchaseToken)) {
        emit(PurchaseResultState(VerificationStatus.VERIFY_SUCCESS))
        return@flow
    }

    try {
        val httpTransport: HttpTransport = NetHttpTransport()
        val jsonFactory: JsonFactory = JacksonFactory.getDefaultInstance()
        // The raw resource secretID is read as service-account credentials scoped to the Android
        // Publisher API.
        val credential = GoogleCredentials.fromStream(context.resources.openRawResource(secretID))
            .createScoped(listOf(AndroidPublisherScopes.ANDROIDPUBLISHER))
        val requestInitializer: HttpRequestInitializer = HttpCredentialsAdapter(credential)

        val service = AndroidPublisher.Builder(httpTransport, jsonFactory, requestInitializer).build()
        val inAppRequest = service.purchases().products().get(purchase.packageName, purchase.products.first(), purchase.purchaseToken)
        val subsRequest = service.purchases().subscriptions().get(purchase.packageName, purchase.products.first(), purchase.purchaseToken)

        // Only the request chosen by isProduct is executed. execute() is synchronous, so the
        // collecting coroutine's thread waits for the response.
        val inAppPurchase = if (isProduct) inAppRequest.execute() else null
        val subPurchase = if (!isProduct) subsRequest.execute() else null
        // A missing or empty response body counts as a failed verification.
        if ((subPurchase?.isEmpty() ?: true) && (inAppPurchase?.isEmpty() ?: true)) {
            val message = context.getString(R.string.string_verify_fail)
            emit(PurchaseResultState(VerificationStatus.VERIFY_FAIL, message))
            return@flow
        }

        // This runs before the state check below, so the trial token and the alarm are updated
        // even when the result is VERIFY_SKIP_RETRY.
        sharePreference.put("trial_token", if (subPurchase?.paymentState == 2) purchase.purchaseToken else "")
        // The trial alarm: request code 101 and the receiver's explicit intent, as NotificationTrialReceiver cancels it.
        val trialAlarm = PendingIntent.getBroadcast(
            context, 101, Intent(context, NotificationTrialReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (subPurchase != null && subPurchase.paymentState == 2) {
            // Fires 24 hours before expiry. For example, an expiryTimeMillis of 1,700,000,000,000
            // sets the alarm for 1,699,913,600,000.
            alarmManager.set(AlarmManager.RTC_WAKEUP, subPurchase.expiryTimeMillis - 24 * 60 * 60 * 1000L, trialAlarm)
        } else {
            alarmManager.cancel(trialAlarm)
        }
        // -1 marks the response that was not fetched and is passed as is to the fromValue mappers
        // below.
        val paymentState = subPurchase?.paymentState ?: -1
        val purchaseState = inAppPurchase?.purchaseState ?: -1
        // Only one response exists, so this takes the type from whichever one was fetched.
        val purchaseType = subPurchase?.purchaseType ?: inAppPurchase?.purchaseType ?: -1

        // Accepted states are subscription paymentState 1 or 2, or in-app purchaseState 0. Any
        // other state asks for a retry instead of reporting a failure.
        if (subPurchase?.paymentState == 1 || subPurchase?.paymentState == 2 || inAppPurchase?.purchaseState == 0) {
            //OK
        } else {
            val message = context.getString(R.string.string_verify_fail)
            emit(PurchaseResultState(VerificationStatus.VERIFY_SKIP_RETRY, message))
            return@flow
        }
        // Falls back to the token when orderId is null, so the cache check above can match either
        // value.
        val orderId2 = purchase.orderId ?: purchase.purchaseToken
        sharePreference.put("verify_success_order_id", orderId2)

        emit(
            PurchaseResultState(
                verificationStatus = VerificationStatus.VERIFY_SUCCESS,
                paymentState = PaymentState.fromValue(paymentState),
                purchaseState = PurchaseState.fromValue(purchaseState),
                purchaseType = PurchaseType.fromValue(purchaseType),
            )
        )
    } catch (apiException: Exception) {
        apiException.message?.let { AppHelper.log(it) }
        // Every exception is logged and recorded before its type decides between rethrowing and
        // emitting.
        AppHelper.recordException(RuntimeException("VerifyPurchaseV2 Exception, just ignore! $apiException"))
        // Only API errors are reported as a failed verification; anything else is rethrown
        if (apiException !is GoogleJsonResponseException) {
            throw AppException.WrappedIoException()
        }
        val message = context.getString(R.string.string_verify_fail)
        emit(PurchaseResultState(VerificationStatus.VERIFY_FAIL, message))
    }
}

/**
 * Returns false for null; the marker may appear anywhere in the string.
 */
fun String?.isGooglePlayOrder(): Boolean = this != null && this.contains("GPA")
