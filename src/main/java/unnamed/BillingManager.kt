/*
 * Drives a Play Billing client for one context: it connects, loads product details and purchases,
 * launches purchase flows, verifies and acknowledges purchases, and publishes the results through
 * LiveData. startConnection creates the client and calls connectToBillingService.
 * onBillingSetupFinished then either schedules a reconnect with backoff or calls
 * queryAllIfConnected, which starts per-type detail and purchase queries on IO coroutines. Their
 * results come back through onSkuDetailsResponse and onPurchaseHistoryResponse, and purchases pass
 * signature checks, verifyPurchaseV2 and a flow collector before processAddPurchases sorts them
 * into subsPurchases or inAppPurchases and refreshState sets isPremium. The one ConnectionState
 * inside billingStatus is mutated in place and re-posted, and its LOADING states and retry count
 * decide which query may start; launchBillingFlow builds the buy request directly against the
 * client's fields, and onPurchasesUpdated receives its outcome.
 */
package unnamed

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import co.solvaza.library.R
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzm
import com.google.android.gms.internal.play_billing.zzu
import com.google.android.gms.internal.play_billing.zzz
import com.google.common.collect.ImmutableList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.pow

/**
 * Implements all four listener interfaces itself and hands `this` to the client constructor and to
 * every callable and timeout it submits, so all results come back into this one object.
 */
class BillingManager(
    val context: Context,
    skusList: List<String> = emptyList(),
    trackingAccountId: String? = null,
    trackingProfileId: String? = null,
    trackingOrderId: String? = null,
    trackingExtraInfo: Map<String, String> = emptyMap(),
) : BillingEventListener, BillingServiceListener, SkuDetailsListener, BillingUpdateListener {

    val tag: String = BillingManager::class.java.simpleName

    /**
     * Filled by processAddPurchases; queryPurchasesForAll, resetAndRequery and endConnection
     * replace it with a new list instead of clearing it, so a reference taken earlier keeps the
     * old contents.
     */
    @JvmField var subsPurchases: MutableList<Purchase> = mutableListOf()

    /**
     * Holds purchases whose b() contains an id from ownedProductIds; processAddPurchases clears it
     * in place when ownedProductIds is empty.
     */
    @JvmField var inAppPurchases: MutableList<Purchase> = mutableListOf()

    /**
     * Collects details from both the subs and the inapp responses, with repeats removed by
     * skuDetails.c; each item carries the purchases matched to it when it was added.
     */
    @JvmField var skuDetailsList: MutableList<SkuDetailsItem> = mutableListOf()

    /**
     * Set by launchBillingFlow and read by VerifiedPurchaseCollector for the price and currency it
     * reports with the next purchase update.
     */
    var selectedSkuItem: SkuDetailsItem? = null

    /**
     * The ids that querySkuDetailsByType asks for; in this class it only grows, through
     * filterValidSkus.
     */
    var skuList = skusList
        private set
    private var purchaseVerifier = PurchaseVerifier("")
    /**
     * Attempt number for connectionRetryPolicy, starting at 1; only connectToBillingService resets
     * it to 1, when it gives up for lack of network.
     */
    private val retryCounter = AtomicInteger(1)
    /**
     * Base delay in milliseconds, doubled per attempt: attempt 1 waits 2^1 × 500 = 1000 ms.
     */
    private val retryBaseDelay = 500
    /**
     * Shared limit: it ends connection retries once retryCounter reaches 2, and it lets
     * refreshState and onSkuDetailsResponse treat an empty result as final once billingStatus'
     * retryCount reaches 2.
     */
    private val maxRetryAttempts = 2
    /**
     * Limit for retrying verifyPurchaseV2 flows: retryWhen sees attempts 0 and 1 below 2, so a
     * WrappedIoException is retried at most twice before catch takes over.
     */
    private val retryTimeoutLimit = 2

    /**
     * Supplies isPremium's start value, the last purchase, the stored order id and the saved
     * tracking params.
     */
    val preferenceHelper = AppComponent(context)
    /**
     * Created only in startConnection; reading it earlier throws
     * UninitializedPropertyAccessException, and the methods that cast it to
     * com.android.billingclient.api.a need that concrete type.
     */
    lateinit var billingClient: BillingClientBase
    /**
     * onPurchasesUpdated can overwrite these four tracking values from saved JSON, and
     * saveTrackingParams writes them out.
     */
    var trackingAccountId = trackingAccountId
    var trackingProfileId = trackingProfileId
    var trackingOrderId = trackingOrderId
    var trackingExtraInfo = trackingExtraInfo
    /**
     * Receives subsPurchases only; in-app purchases go to inAppLiveData.
     */
    @JvmField val purchasesLiveData = MutableLiveData<List<Purchase>>()
    @JvmField val inAppLiveData = MutableLiveData<List<Purchase>>()
    val purchaseList get() = purchasesLiveData

    /**
     * Ids that send a purchase to inAppPurchases and that select in-app purchases for a details
     * item; startConnection replaces it only with a non-empty list.
     */
    var ownedProductIds: MutableList<String> = mutableListOf()

    /**
     * Starts from the stored flag; refreshState sets it from subsPurchases.
     */
    var isPremium: Boolean = preferenceHelper.isPremium()
    val premiumLiveData = MutableLiveData(isPremium)

    /**
     * A single ConnectionState whose fields are changed in place and then re-posted; because the
     * object is shared, billingStatus.value shows a change at once, while observers see it only
     * after postValue reaches the main thread.
     */
    val billingStatus = MutableLiveData(ConnectionState())

    /**
     * Latest verification outcome, posted by the collectors and by the signature-failure paths;
     * endConnection resets it.
     */
    val verifyResult = MutableLiveData(PurchaseResultState())

    val skuDetailsLiveData = MutableLiveData<List<SkuDetailsItem>>()
    val skuItemList get() = skuDetailsLiveData

    /**
     * This class only ever sets it to true; once it is set, connectToBillingService stops instead
     * of trying whenever there is no network.
     */
    var isConnecting = false

    /**
     * Makes launchBillingFlow refuse a second launch until onPurchasesUpdated clears it.
     */
    private var isPurchaseInProgress = false
    /**
     * Stored by startConnection and passed to verifyPurchaseV2 and verifyPurchaseForAnd14.
     */
    var mode: Int = 0

    /**
     * A new client is created only when none exists or the current one is not ready, so repeated
     * calls reuse a ready connection. ownedProductIds changes only for a non-empty list and the
     * verifier only for a non-empty account id, while mode is always replaced.
     */
    fun startConnection(obfuscatedAccountId: String? = null, mode: Int = 0, idSubExtraList: ArrayList<String> = arrayListOf()) {
        if (idSubExtraList.isNotEmpty()) {
            ownedProductIds = idSubExtraList
        }
        Log.d(tag, "ON_CREATE")
        // Reset the connection state
        billingStatus.postValue(ConnectionState())

        if (!::billingClient.isInitialized || !billingClient.isReady()) {
            val pendingPurchasesConfig = PendingPurchasesConfig()
            if (context == null) {
                throw IllegalArgumentException("Please provide a valid Context.")
            }
            billingClient = com.android.billingclient.api.a(pendingPurchasesConfig, context, this, null)
            // Start a connection request after restart or recreate
            connectToBillingService()
        }

        if (!obfuscatedAccountId.isNullOrEmpty()) {
            purchaseVerifier = PurchaseVerifier(obfuscatedAccountId)
        }
        this.mode = mode
        refreshPremiumState(false)
    }

    /**
     * Tears down the client only when it is ready, working directly on the client's fields; after
     * that it always clears the purchase and details lists, sets all three states to STOP and
     * resets verifyResult.
     */
    fun endConnection() {
        Log.d(tag, "ON_DESTROY")
        if (isBillingClientReady()) {
            Log.d(tag, "BillingClient can only be used once -- closing connection")
            // Close the connection to the billing service
            val client = billingClient as com.android.billingclient.api.a
            client.f.logEvent(BillingEvents.event(12))
            try {
                client.d.destroy()
                val connection = client.h
                if (connection != null) {
                    // Holding the connection's lock makes dropping the state listener and setting
                    // the disconnected flag one step for any other holder of that lock.
                    synchronized(connection.lock) {
                        connection.stateListener = null
                        connection.isDisconnected = true
                    }
                }
                // Unbinds only when both h and g are set, then clears h so a later call cannot
                // unbind the same connection again.
                if (client.h != null && client.g != null) {
                    zzb.zzi("BillingClient", "Unbinding from service.")
                    client.e.unbindService(client.h)
                    client.h = null
                }
                client.g = null
                val executor = client.t
                if (executor != null) {
                    executor.shutdownNow()
                    client.t = null
                }
            } catch (e: Exception) {
                zzb.zzk("BillingClient", "There was an exception while ending connection!", e)
            } finally {
                // Set in finally, so client.a becomes 3 even when a teardown step threw and was
                // logged.
                client.a = 3
            }
        }
        // Clear purchases
        subsPurchases = mutableListOf()
        inAppPurchases = mutableListOf()
        skuDetailsList = mutableListOf()
        purchasesLiveData.postValue(subsPurchases)
        skuDetailsLiveData.postValue(skuDetailsList)
        // Clear connection state
        billingStatus.run {
            value?.billingState = ConnectionStatus.STOP
            value?.skuState = ConnectionStatus.STOP
            value?.purchasesState = ConnectionStatus.STOP
            postValue(value)
        }
        // Clear buying result
        verifyResult.postValue(PurchaseResultState())
    }

    /** Ends the billing connection when the app's task is removed. */
    fun release() = endConnection()

    /** Sets the product ids the store config names (the app's start-up). */
    fun setProductIds(productIds: List<String>) = filterValidSkus(productIds)

    /** Reloads purchases after a failed purchases load (notification tap). */
    fun retryPurchase() = queryPurchasesForAll()

    /** Reloads product details after a failed product load (notification tap). */
    fun reloadProducts() = querySkuDetailsForAll()

    /** Queries and verifies purchases again (notification tap). */
    fun verifyPurchases() = resetAndRequery()

    /** The subscriptions screen the trial-ending notification opens. */
    fun createTrialIntent(productId: String?): Intent = createLaunchIntent(productId)

    /**
     * Each call builds its own scope on Dispatchers.IO with a SupervisorJob and does not keep it,
     * so the action runs off the caller's thread and nothing in this class can cancel it.
     */
    fun runInCoroutine(client: BillingClientBase, action: () -> Unit) {
        CoroutineScope(SupervisorJob() + Dispatchers.IO)
            .launch {
                action()
            }
    }

    /**
     * Adds the SKUs that are not known yet and queries everything again if any was added.
     */
    fun filterValidSkus(skus: List<String>) {
        // Example: skuList [a, b] and input [b, c, c] give newSkus [c, c], because each input is
        // checked against skuList and not against newSkus, so skuList becomes [a, b, c, c].
        val newSkus = mutableListOf<String>()
        skus.forEach { sku ->
            val find = skuList.find {
                it == sku
            }
            if (find == null) {
                newSkus.add(sku)
            }
        }
        // Only a change to skuList triggers resetAndRequery, which empties every list and queries
        // again; input of known ids only is just logged.
        if (newSkus.isNotEmpty()) {
            skuList = skuList.plus(newSkus)
            resetAndRequery()
        }

        for (skuItem in skuList) {
            logDebug("--sku: $skuItem", tag)
        }
    }

    /**
     * Receives the result of a purchases query.
     */
    override fun onPurchaseHistoryResponse(
        result: BillingResponse,
        purchaseLists: List<Purchase>,
    ) {
        val responseCode = result.responseCode

        // Code 0 always goes to processPurchases, with null for an empty result, so an account
        // with no purchases still runs through the verification flow.
        if (responseCode == 0 && purchaseLists.isNotEmpty()) {
            processPurchases(purchaseLists)
        } else if (responseCode == 0) {
            // Reset lists to empty if query was fine but no purchases were returned
            processPurchases(null)
        } else {
            // Any non-zero code, including the not-ready, invalid-type and failed-submission
            // results from queryPurchasesByType, marks purchases as failed.
            billingStatus.run {
                value?.purchasesState = ConnectionStatus.LOAD_PURCHASE_FAIL
                postValue(value)
            }

            // Fields are copied into locals before launching, so the coroutine works with the list
            // and mode seen now, not with a later reassignment such as a new skuDetailsList.
            val context = context
            val mode = mode
            val skuDetailList = skuDetailsList
            val sharePreference = preferenceHelper
            val lastPurchase = sharePreference.getLastPurchase()
            // Only a stored last purchase with a non-empty token is verified again, on a new IO
            // scope.
            if (!lastPurchase.token.isNullOrEmpty()) {
                CoroutineScope(Dispatchers.IO).launch {
                    verifyPurchaseForAnd14(context, mode, lastPurchase, this@BillingManager, sharePreference, skuDetailList)
                }
            }
        }
    }

    /**
     * Receives the result of the billing service connection.
     */
    override fun onBillingSetupFinished(billingResult: BillingResponse) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d(tag, "onBillingSetupFinished: $responseCode $debugMessage")
        // billingState follows isReady() rather than the response code, and the product and
        // purchase states go back to STOP, which is not LOADING, so the queries below are allowed
        // to start.
        billingStatus.run {
            value?.billingState =
                if (billingClient.isReady()) ConnectionStatus.CONNECTED else ConnectionStatus.CONNECT_FAIL
            value?.skuState = ConnectionStatus.STOP
            value?.purchasesState = ConnectionStatus.STOP
            postValue(value)
        }
        when (responseCode) {
            -2, 3, 5 -> {
                refreshPremiumState(true)
                connectionRetryPolicy {
                    connectToBillingService()
                }
            }

            0 -> {
                // The billing client is ready. Let's get product details and purchases.
                if (billingClient.isReady()) {
                    queryAllIfConnected()
                }
            }

            else -> {
            }
        }
    }

    /**
     * Clears the in-progress flag for every outcome, so launchBillingFlow can run again. On code 0
     * it cancels AppUtils.pendingTask, restores saved tracking params, drops an order id it has
     * already seen, then checks signatures and runs verifyPurchaseV2 on IO, passing the results to
     * VerifiedPurchaseCollector; all other codes are only logged.
     */
    override fun onPurchasesUpdated(billingResult: BillingResponse, purchases: List<Purchase>?) {
        isPurchaseInProgress = false
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d(
            tag,
            "onPurchasesUpdated: purchases=${purchases?.size ?: 0}, code=$responseCode, debugMessage=$debugMessage"
        )
        when (responseCode) {
            0 -> {

                AppUtils.pendingTask?.cancel(null)

                // Saved tracking params are read back only when trackingOrderId is non-empty; each
                // saved field replaces the current value only when it is non-null, and bad JSON is
                // printed and ignored.
                if (!trackingOrderId.isNullOrEmpty()) {
                    try {
                        val pref = getPreferences(preferenceHelper.context)
                        val json = pref.getString("string_tracking_param", "") ?: ""
                        if (json.isNotEmpty()) {
                            val type: Type =
                                object : TypeToken<SavedPurchaseInfo>() {}.type
                            val value: SavedPurchaseInfo =
                                Gson().fromJson(json, type)
                            value.accountId?.let { trackingAccountId = it }
                            value.profileId?.let { trackingProfileId = it }
                            value.orderId?.let { trackingOrderId = it }
                            value.extraInfo?.let { trackingExtraInfo = it }
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }

                // vulcan_orderID holds the last stored id, taken from the first purchase's a(), or
                // from its d() when a() is null.
                val prefs = getPreferences(preferenceHelper.context)
                val orderID: String = prefs.getString("vulcan_orderID", "") ?: ""
                val newOrderID =
                    purchases?.firstOrNull()?.a() ?: purchases?.firstOrNull()?.d() ?: ""
                // This is a substring test: a stored "A-12" with a new "12" counts as a duplicate.
                // Every string contains "", so a null or empty purchase list takes the else branch
                // and, having no purchases, goes on to verification.
                if (!orderID.contains(newOrderID)) {
                    preferenceHelper.save(
                        "vulcan_orderID",
                        purchases?.firstOrNull()?.a() ?: purchases?.firstOrNull()?.d()
                    )
                } else {
                    if (!purchases.isNullOrEmpty()) {
                        postEvent(DuplicateOrderEvent())
                        return
                    }
                }

                // Runs on a new IO scope; a signature failure posts a failed verifyResult and
                // stops before verifyPurchaseV2 is called.
                CoroutineScope(Dispatchers.IO).launch {
                    if (!verifyAllPurchases(purchases)) {
                        Log.d(tag, "VerifyPurchase1: false")
                        postEvent(VerificationEvent(VerifyMethod.VERIFY_BY_TOKEN, false))
                        recordException(
                            RuntimeException(
                                "VerifyPurchaseV1 failed, just ignore!: ${Gson().toJson(purchases?.firstOrNull())}"
                            )
                        )
                        verifyResult.postValue(PurchaseResultState(context.getString(R.string.string_payment_failed)))
                        return@launch
                    }

                    // Only the newest purchase not in ownedProductIds goes through the API check,
                    // marked as lifetime by its first b() entry; the whole list still goes to the
                    // collector.
                    val newPurchase = getNewPurchase(purchases)
                    verifyPurchaseV2(
                        preferenceHelper,
                        context,
                        mode,
                        newPurchase,
                        false,
                        isLifetimeSku(newPurchase?.b()?.firstOrNull())
                    ).retryWhen { cause, attempt ->
                        cause is AppException.WrappedIoException && attempt < retryTimeoutLimit
                    }
                        .catch {
                            // Any error left after the retries, including one that is not an IO
                            // error, becomes VERIFY_SKIP_RETRY, so the collector still runs and
                            // the purchases are still added.
                            emit(PurchaseResultState(VerifyStatus.VERIFY_SKIP_RETRY))
                        }
                        .collect(VerifiedPurchaseCollector(newPurchase, this@BillingManager, purchases))
                }
            }

            1 -> {
                // Handle an error caused by a user cancelling the purchase flow.
                Log.i(tag, "onPurchasesUpdated: User canceled the purchase")
            }

            7 -> {
                Log.i(tag, "onPurchasesUpdated: The user already owns this item")
            }

            5 -> {
                Log.i(tag, "onPurchasesUpdated: The developer error")
            }

            2, 3, 6, 12 -> {
                Log.e(
                    tag,
                    "onPurchasesUpdated: Developer error means that Google Play " +
                            "does not recognize the configuration. If you are just getting started, " +
                            "make sure you have configured the application correctly in the " +
                            "Google Play Console. The SKU product ID must match and the APK you " +
                            "are using must be signed with release keys."
                )
            }

            else -> {
            }
        }
    }

    /**
     * Merges one type's details into skuDetailsList, since the subs and inapp queries both deliver
     * here, and posts the whole list. Each new item is paired with subscription purchases when its
     * c is not in ownedProductIds and with in-app purchases otherwise. skuState becomes
     * LOAD_PRODUCT_FAIL only when retryCount has reached maxRetryAttempts and the list is still
     * empty; otherwise it becomes LOAD_PRODUCT_SUCCESS, even for an empty list.
     */
    override fun onSkuDetailsResponse(billingResult: BillingResponse, skuDetailsList: List<com.android.billingclient.api.c>) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        when (responseCode) {
            0 -> {
                // Silent dedupe these SKUs
                val skus = this.skuDetailsList
                if (!isNull(skuDetailsList) && skuDetailsList.isNotEmpty()) {
                    // An entry is dropped when an existing item already has the same c, so a
                    // repeated response adds nothing twice; entries within one response are not
                    // compared with each other.
                    val filteredSkuDetailsList = skuDetailsList.filter { it1 ->
                        //no duplicate sku.sku
                        !skus.any { sku ->
                            !isNull(it1) && !isNull(sku) && !isNull(sku.skuDetails) && sku.skuDetails.c == it1.c
                        }
                    }
                    this.skuDetailsList.addAll(filteredSkuDetailsList.map {
                        SkuDetailsItem(
                            it,
                            if (!ownedProductIds.contains(it.c)) getSubsPurchasesForSku(it.c)
                                .toMutableList() else getInAppPurchasesForSku(it.c).toMutableList()
                        )
                    })
                }
                val items = this.skuDetailsList
                Log.i(
                    tag,
                    "onSkuDetailsResponse: code=0, msg=$debugMessage, count= ${items.size}, new=${skuDetailsList.size}"
                )
                skuDetailsLiveData.postValue(items)

                if ((billingStatus.value?.retryCount?.get()
                        ?: 0) >= maxRetryAttempts && this.skuDetailsList.isEmpty()
                ) {
                    billingStatus.run {
                        value?.skuState = ConnectionStatus.LOAD_PRODUCT_FAIL
                        postValue(value)
                    }
                } else {
                    billingStatus.run {
                        value?.skuState = ConnectionStatus.LOAD_PRODUCT_SUCCESS
                        postValue(value)
                    }
                }

                // With subscription purchases already loaded, refreshState(false) updates the
                // premium state without counting a retry.
                if (subsPurchases.isNotEmpty()) {
                    refreshState(false)
                }
            }

            else -> {
                Log.wtf(tag, "onSkuDetailsResponse: $responseCode $debugMessage")
                billingStatus.run {
                    value?.skuState = ConnectionStatus.LOAD_PRODUCT_FAIL
                    postValue(value)
                }
            }
        }
    }

    /**
     * Returns the newest purchase whose first product is not one of [ownedProductIds].
     */
    fun getNewPurchase(purchases: List<Purchase>?): Purchase? {
        if (purchases == null) return null
        // Example: for [p1, p2, p3] where p3's first b() entry is in ownedProductIds, the reversed
        // scan returns p2; an empty list or one where every first entry is owned gives null.
        return purchases.reversed().firstOrNull { purchase ->
            !ownedProductIds.contains(purchase.b().firstOrNull())
        }
    }

    /**
     * Checks the purchase signatures with the public key; passes when no key or no purchases are given.
     */
    fun verifyAllPurchases(purchases: List<Purchase>?): Boolean {
        if (purchaseVerifier.base64PublicKey.isEmpty() || purchases.isNullOrEmpty()) return true
        // Checks every purchase in order and returns false at the first failure; missing signed
        // data, key or signature counts as a failure, and so does any exception from
        // generatePublicKey or verify.
        for (purchase in purchases) {
            val verifier = purchaseVerifier
            val signedData = purchase.a
            val signature = purchase.b
            val verified = try {
                if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(verifier.base64PublicKey) && !TextUtils.isEmpty(signature)) {
                    verifier.verify(verifier.generatePublicKey(verifier.base64PublicKey), signedData, signature)
                } else {
                    Log.e(verifier.tag, "Purchase verification failed: missing data.")
                    false
                }
            } catch (e: Exception) {
                false
            }
            if (!verified) return false
        }
        return true
    }

    /**
     * Each early failure calls the listener at once with a preset result: client not ready, empty
     * token, or client.l false. Otherwise the work is submitted through client.g with a 30000 ms
     * limit and AcknowledgeTimeout, and a null return from that call reports client.e() to the
     * listener.
     */
    fun acknowledgePurchase(purchaseToken: String) {
        Log.d(tag, "acknowledgePurchase")
        val params = AcknowledgeParams()
        params.purchaseToken = purchaseToken
        val listener = AcknowledgeResultListener(this)
        val client = billingClient as com.android.billingclient.api.a
        if (!client.isReady()) {
            val result = BillingResultPresets.SERVICE_DISCONNECTED
            client.f.logFailure(BillingEvents.failure(2, 3, result))
            listener.onAcknowledged(result)
        } else if (TextUtils.isEmpty(params.purchaseToken)) {
            zzb.zzj("BillingClient", "Please provide a valid purchase token.")
            val result = BillingResultPresets.INVALID_PURCHASE_TOKEN
            client.f.logFailure(BillingEvents.failure(26, 3, result))
            listener.onAcknowledged(result)
        } else if (!client.l) {
            val result = BillingResultPresets.FEATURE_NOT_SUPPORTED
            client.f.logFailure(BillingEvents.failure(27, 3, result))
            listener.onAcknowledged(result)
        } else if (client.g(
                AcknowledgeCallable(client, params, listener),
                30000L,
                AcknowledgeTimeout(client, listener),
                client.c()
            ) == null
        ) {
            val result = client.e()
            client.f.logFailure(BillingEvents.failure(25, 3, result))
            listener.onAcknowledged(result)
        }
    }

    /**
     * Returns false only when a purchase is already in progress. Every other path returns true
     * after posting the flow event, saving the offer id under skuDetails.c and setting
     * isPurchaseInProgress, whatever the launch result was. The request is built in stages: an
     * optional subscription upgrade, the cheapest offer, the product params and the flow params.
     * These are then checked against the client's flags and sent as a Bundle, and a failed launch
     * is only logged here.
     */
    fun launchBillingFlow(
        app: Activity,
        sku: SkuDetailsItem,
        upgradeSkuDetails: String?,
    ): Boolean {
        if (isPurchaseInProgress) return false
        var oldPurchaseInfo: com.android.billingclient.api.b.c? = null
        // An upgrade is built only when upgradeSkuDetails names another product than sku's c and
        // sku's d is "subs"; with no matching subscription purchase the flow launches as a plain
        // purchase.
        if (upgradeSkuDetails != null && upgradeSkuDetails != sku.skuDetails.c && sku.skuDetails.d == "subs") {
            //first get purchase of parent
            val purchase = getSubsPurchasesForSku(upgradeSkuDetails).firstOrNull()
            if (purchase != null) {
                //upgrade
                val oldToken = purchase.d()
                // TextUtils.isEmpty(null) is true, so hasOriginalTranId is always false and only
                // the old token counts: the first check can throw only when both are set, and the
                // second throws whenever the old token is empty.
                val hasOldToken: Boolean = !TextUtils.isEmpty(oldToken) || !TextUtils.isEmpty(null)
                val hasOriginalTranId: Boolean = !TextUtils.isEmpty(null)
                if (hasOldToken && hasOriginalTranId) {
                    throw IllegalArgumentException(
                        "Please provide Old SKU purchase information(token/id) or original external transaction id, not both."
                    )
                }
                if (!hasOldToken && !hasOriginalTranId) {
                    throw IllegalArgumentException(
                        "Old SKU purchase information(token/id) or original external transaction id must be provided."
                    )
                }
                val updateParams = com.android.billingclient.api.b.c()
                updateParams.a = oldToken
                updateParams.c = 0
                updateParams.d = 2
                updateParams.b = null
                oldPurchaseInfo = updateParams
            }
        }
        //get lowest price offer
        val offers = sku.skuDetails.h
        var bestOfferId = ""
        if (!offers.isNullOrEmpty()) {
            var minPrice = Int.MAX_VALUE
            for (offer in offers) {
                for (price in offer.b.a) {
                    if (price.b < minPrice) {
                        minPrice = price.b.toInt()
                        bestOfferId = offer.a
                    }
                }
            }
        }
        val productParamsBuilder = com.android.billingclient.api.b.b.a()
        val productDetails = sku.skuDetails
        productParamsBuilder.a = productDetails
        if (productDetails.a() != null) {
            Objects.requireNonNull(productDetails.a())
            productParamsBuilder.b = productDetails.a().d
        }
        productParamsBuilder.b = bestOfferId
        zzm.zzc(productParamsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.")
        zzm.zzc(productParamsBuilder.b, "offerToken is required for constructing ProductDetailsParams.")
        val productDetailsParamsList = ImmutableList.of(com.android.billingclient.api.b.b(productParamsBuilder))

        // flowParams starts as a plain purchase; when an upgrade was found it is rebuilt from the
        // same product list plus an update builder copied from oldPurchaseInfo.
        val flowBuilder = com.android.billingclient.api.b.a()
        flowBuilder.a = ArrayList(productDetailsParamsList)
        var flowParams = flowBuilder.a()
        val oldInfo = oldPurchaseInfo
        if (oldInfo != null) {
            val upgradeFlowBuilder = com.android.billingclient.api.b.a()
            val updateParamsBuilder = com.android.billingclient.api.b.c.a()
            updateParamsBuilder.a = oldInfo.a
            updateParamsBuilder.d = oldInfo.c
            updateParamsBuilder.e = oldInfo.d
            updateParamsBuilder.b = oldInfo.b
            upgradeFlowBuilder.b = updateParamsBuilder
            upgradeFlowBuilder.a = ArrayList(productDetailsParamsList)
            flowParams = upgradeFlowBuilder.a()
        }
        // This only logs; the readiness check that actually stops the launch is the first step of
        // the run block below.
        if (!billingClient.isReady()) {
            Log.e(tag, "launchBillingFlow: BillingClient is not ready")
        }
        // Launch the billing flow
        val client = billingClient as com.android.billingclient.api.a

        // Logs the failure under the given code with 2 as the second argument, passes the result
        // to client.d and returns it, so each check can leave the run block in one expression.
        fun reportLaunchFailure(code: Int, result: BillingResponse): BillingResponse {
            client.f.logFailure(BillingEvents.failure(code, 2, result))
            client.d(result)
            return result
        }

        // Each check returns a failure result from this labeled block; reaching the end means the
        // buy intent was started, and the result is OK.
        val billingResult: BillingResponse = run billing@{
            if (!client.isReady()) {
                return@billing reportLaunchFailure(2, BillingResultPresets.SERVICE_DISCONNECTED)
            }
            val legacySkuDetails = ArrayList<SkuDetails>()
            legacySkuDetails.addAll(flowParams.f)
            val productParamsList = flowParams.e
            val legacyDetails = zzz.zza(legacySkuDetails, null) as SkuDetails?
            val productParams = zzz.zza(productParamsList, null) as com.android.billingclient.api.b.b
            if (legacyDetails != null) {
                throw NullPointerException()
            }
            val launchDetails = productParams.a
            val productId = launchDetails.c
            val productType = launchDetails.d
            // The checks on client.i, k, o and p run in this order, each only when its condition
            // holds, and the first one that fails ends the launch with its preset result.
            if (productType == "subs" && !client.i) {
                zzb.zzj("BillingClient", "Current client doesn't support subscriptions.")
                return@billing reportLaunchFailure(9, BillingResultPresets.SUBSCRIPTIONS_NOT_SUPPORTED)
            }
            val subscriptionUpdate = flowParams.d
            // hasExtraParams is false only when b, c and the update's b are null, the update's c
            // and d are 0, and flags a and g are both false.
            val hasExtraParams = !(flowParams.b == null && flowParams.c == null && subscriptionUpdate.b == null &&
                    subscriptionUpdate.c == 0 && subscriptionUpdate.d == 0 && !flowParams.a && !flowParams.g)
            if (hasExtraParams && !client.k) {
                zzb.zzj("BillingClient", "Current client doesn't support extra params for buy intent.")
                return@billing reportLaunchFailure(18, BillingResultPresets.EXTRA_PARAMS_NOT_SUPPORTED)
            }
            if (legacySkuDetails.size > 1 && !client.o) {
                zzb.zzj("BillingClient", "Current client doesn't support multi-item purchases.")
                return@billing reportLaunchFailure(19, BillingResultPresets.MULTI_ITEM_NOT_SUPPORTED)
            }
            if (productParamsList.isNotEmpty() && !client.p) {
                zzb.zzj("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                return@billing reportLaunchFailure(20, BillingResultPresets.PRODUCT_DETAILS_NOT_SUPPORTED)
            }
            // With client.k set, the request goes through BuyIntentExtraParamsCallable with a
            // filled Bundle; otherwise BuyIntentCallable gets only the product id and type.
            val future = if (client.k) {
                val pendingPurchasesEnabled = client.l
                val alternativeBillingEnabled = client.s
                val bundle = Bundle()
                bundle.putString("playBillingLibraryVersion", client.b)
                val updateParams = flowParams.d
                // The update's d wins; c is written as prorationMode only when d is 0, and nothing
                // is written when both are 0.
                val replacementMode = updateParams.d
                if (replacementMode != 0) {
                    bundle.putInt("prorationMode", replacementMode)
                } else {
                    val prorationMode = updateParams.c
                    if (prorationMode != 0) {
                        bundle.putInt("prorationMode", prorationMode)
                    }
                }
                if (!TextUtils.isEmpty(flowParams.b)) {
                    bundle.putString("accountId", flowParams.b)
                }
                if (!TextUtils.isEmpty(flowParams.c)) {
                    bundle.putString("obfuscatedProfileId", flowParams.c)
                }
                if (flowParams.g) {
                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
                }
                if (!TextUtils.isEmpty(null)) {
                    val skusToReplace = Arrays.asList(null as String?)
                    bundle.putStringArrayList("skusToReplace", ArrayList(skusToReplace))
                }
                if (!TextUtils.isEmpty(flowParams.d.a)) {
                    bundle.putString("oldSkuPurchaseToken", flowParams.d.a)
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("oldSkuPurchaseId", null)
                }
                if (!TextUtils.isEmpty(flowParams.d.b)) {
                    bundle.putString("originalExternalTransactionId", flowParams.d.b)
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("paymentsPurchaseParams", null)
                }
                if (pendingPurchasesEnabled) {
                    bundle.putBoolean("enablePendingPurchases", true)
                }
                if (alternativeBillingEnabled) {
                    bundle.putBoolean("enableAlternativeBilling", true)
                }
                if (legacySkuDetails.isNotEmpty()) {
                    val skuDetailsTokens = ArrayList<String>()
                    ArrayList<String>()
                    ArrayList<String>()
                    ArrayList<String>()
                    ArrayList<String>()
                    val iterator = legacySkuDetails.iterator()
                    if (iterator.hasNext()) {
                        Objects.requireNonNull(iterator.next())
                        throw NullPointerException()
                    }
                    if (skuDetailsTokens.isNotEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                    }
                    if (legacySkuDetails.size > 1) {
                        val additionalSkus = ArrayList<String>(legacySkuDetails.size - 1)
                        val additionalSkuTypes = ArrayList<String>(legacySkuDetails.size - 1)
                        if (1 < legacySkuDetails.size) {
                            Objects.requireNonNull(legacySkuDetails[1])
                            throw NullPointerException()
                        }
                        bundle.putStringArrayList("additionalSkus", additionalSkus)
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                    }
                } else {
                    // Each product adds its params' b to the offer token list and its details' f
                    // and g when they are non-empty; from the second product on, its c and d are
                    // also added as an additional SKU and type. A one-entry list therefore gives
                    // capacity 0 and writes no additional SKUs.
                    val additionalSkus = ArrayList<String>(productParamsList.size - 1)
                    val additionalSkuTypes = ArrayList<String>(productParamsList.size - 1)
                    val skuDetailsTokens = ArrayList<String>()
                    val offerTokens = ArrayList<String>()
                    val serializedDocIds = ArrayList<String>()
                    for (index in 0 until productParamsList.size) {
                        val params = productParamsList[index] as com.android.billingclient.api.b.b
                        val details = params.a
                        if (!details.f.isEmpty()) {
                            skuDetailsTokens.add(details.f)
                        }
                        offerTokens.add(params.b)
                        if (!TextUtils.isEmpty(details.g)) {
                            serializedDocIds.add(details.g)
                        }
                        if (index > 0) {
                            additionalSkus.add((productParamsList[index] as com.android.billingclient.api.b.b).a.c)
                            additionalSkuTypes.add((productParamsList[index] as com.android.billingclient.api.b.b).a.d)
                        }
                    }
                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens)
                    if (skuDetailsTokens.isNotEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                    }
                    if (serializedDocIds.isNotEmpty()) {
                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                    }
                    if (additionalSkus.isNotEmpty()) {
                        bundle.putStringArrayList("additionalSkus", additionalSkus)
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                    }
                }
                // The offer token list is always in the Bundle when legacySkuDetails is empty, so
                // a launch with product details on this path needs client.m.
                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                    return@billing reportLaunchFailure(21, BillingResultPresets.OFFER_TOKEN_NOT_SUPPORTED)
                }
                if (legacyDetails != null) {
                    throw NullPointerException()
                }
                val hasPackageName: Boolean
                // hasPackageName feeds the API version choice below.
                if (!TextUtils.isEmpty(productParams.a.b())) {
                    bundle.putString("skuPackageName", productParams.a.b())
                    hasPackageName = true
                } else {
                    hasPackageName = false
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("accountName", null)
                }
                // A PROXY_PACKAGE extra on the launching activity's intent is passed on together
                // with that package's versionName, or with "package not found" when the package is
                // not installed.
                val intent = app.intent
                if (intent == null) {
                    zzb.zzj("BillingClient", "Activity's intent is null.")
                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                    val proxyPackage = intent.getStringExtra("PROXY_PACKAGE")
                    bundle.putString("proxyPackage", proxyPackage)
                    try {
                        bundle.putString(
                            "proxyPackageVersion",
                            client.e.packageManager.getPackageInfo(proxyPackage!!, 0).versionName
                        )
                    } catch (e: PackageManager.NameNotFoundException) {
                        bundle.putString("proxyPackageVersion", "package not found")
                    }
                }
                // A non-empty product list gets here only when client.p is true, because the check
                // above returns otherwise, so such a launch gets 17; any other request gets 15, 9
                // or 6 depending on the flags shown.
                val apiVersion = if (client.p && productParamsList.isNotEmpty()) 17
                else if (client.n && hasPackageName) 15
                else if (client.l) 9
                else 6
                client.g(
                    BuyIntentExtraParamsCallable(client, apiVersion, productId, productType, flowParams, bundle),
                    5000L,
                    null,
                    client.c
                )
            } else {
                client.g(BuyIntentCallable(client, productId, productType), 5000L, null, client.c)
            }
            // Waits at most 5000 ms for the Bundle. A non-zero launchResponseCode becomes the
            // failure result; otherwise the BUY_INTENT PendingIntent is started through
            // ProxyBillingActivity from the given activity.
            try {
                val result = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle
                val launchResponseCode = zzb.zzb(result, "BillingClient")
                val launchDebugMessage = zzb.zzf(result, "BillingClient")
                if (launchResponseCode != 0) {
                    zzb.zzj("BillingClient", "Unable to buy item, Error response code: $launchResponseCode")
                    val failure = BillingResponse()
                    failure.responseCode = launchResponseCode
                    failure.debugMessage = launchDebugMessage
                    return@billing reportLaunchFailure(3, failure)
                }
                val proxyIntent = Intent(app, ProxyBillingActivity::class.java)
                proxyIntent.putExtra("BUY_INTENT", result.getParcelable<PendingIntent>("BUY_INTENT"))
                app.startActivity(proxyIntent)
            } catch (e: TimeoutException) {
                zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                return@billing reportLaunchFailure(4, BillingResultPresets.SERVICE_TIMEOUT)
            } catch (e: CancellationException) {
                zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                return@billing reportLaunchFailure(4, BillingResultPresets.SERVICE_TIMEOUT)
            } catch (e: Exception) {
                zzb.zzk("BillingClient", "Exception while launching billing flow. Try to reconnect", e)
                return@billing reportLaunchFailure(5, BillingResultPresets.SERVICE_DISCONNECTED)
            }
            BillingResultPresets.OK
        }
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage

        Log.d(tag, "launchBillingFlow: BillingResponse $responseCode $debugMessage")

        // "error_event" stands in whenever skuDetails.e or trackingOrderId is null.
        val newTrackingOrderId =
            sku.skuDetails?.e ?: "error_event"
        val eventData = BillingFlowEvent(
            newTrackingOrderId,
            trackingOrderId ?: "error_event",
            trackingExtraInfo
        )
        logDebug(eventData.toString(), tag)
        postEvent(eventData)
        // selectedSkuItem is set even when the launch failed, so VerifiedPurchaseCollector prices
        // the next purchase update with this product.
        selectedSkuItem = sku
        val offerId = sku.skuDetails.getFirstOfferId().filter {
            it.toString().isNotEmpty()
        }
        preferenceHelper.save(sku.skuDetails.c, offerId)
        saveTrackingParams()
        isPurchaseInProgress = true
        return true
    }

    /**
     * Sets the premium state. Any subscription purchase makes it true and passes the last details
     * item with purchases to savePurchaseInfo. With none, it becomes false only once retryCount
     * has reached maxRetryAttempts, and before that nothing changes. retry true counts one more
     * response first: after queryPurchasesForAll resets the count to 0, two calls with true bring
     * it to 2, and an empty subsPurchases then saves null and sets isPremium false.
     */
    fun refreshState(retry: Boolean) {
        try {
            if (retry) {
                billingStatus.value?.retryCount?.getAndIncrement()
            }
            val resultOk = subsPurchases.isNotEmpty()
            val lifeTimeSkuDetails =
                skuDetailsList.findLast {
                    it.purchases?.isNotEmpty() == true
                }
            if (resultOk) {
                this.isPremium = true
                savePurchaseInfo(lifeTimeSkuDetails, preferenceHelper)
                refreshSkuDetails(skuDetailsList, null)
                return
            }
            if ((billingStatus.value?.retryCount?.get()
                    ?: 0) >= maxRetryAttempts
            ) {
                this.isPremium = false
                savePurchaseInfo(null, preferenceHelper)
                refreshSkuDetails(skuDetailsList, null)
            }
        } catch (e: Exception) {
            // fillInStackTrace only records the trace; the exception is neither logged nor
            // rethrown.
            e.fillInStackTrace()
        }
    }

    /**
     * Starts a connection to the Play Billing service.
     * @returns true if a new connection attempt was started
     */
    fun connectToBillingService(): Boolean {
        try {
            // An attempt already marked LOADING is not started a second time.
            if (billingStatus.value?.billingState == ConnectionStatus.LOADING) return false
            // Gives up only when there is no network and a connection was started before:
            // STOP_CONNECT also makes connectionRetryPolicy return at once, and the counter goes
            // back to 1 for later retries.
            if (!AppUtils.isNetworkAvailable(context) && isConnecting) {
                billingStatus.run {
                    value?.billingState = ConnectionStatus.STOP_CONNECT
                    postValue(value)
                }
                retryCounter.set(1)
                return false
            }
            Log.d(tag, "connectToPlayBillingService")
            // A client that is already ready is left alone and false is returned.
            if (!billingClient.isReady()) {
                isConnecting = true
                billingClient.startConnection(this@BillingManager)
                billingStatus.run {
                    value?.billingState = ConnectionStatus.LOADING
                    postValue(value)
                }
                return true
            }
            return false
        } catch (e: Exception) {
            recordException(e)
            return false
        }
    }

    /**
     * Retries the billing service connection with exponential backoff.
     */
    fun connectionRetryPolicy(doConnect: () -> Unit) {
        if (billingStatus.value?.billingState == ConnectionStatus.STOP_CONNECT) return
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // The counter starts at 1, so the first call waits 2^1 × 500 = 1000 ms and then runs
            // doConnect; the next call reads 2, which reaches maxRetryAttempts and sets
            // STOP_CONNECT instead. getAndIncrement gives concurrent callers distinct values.
            val halfOffset = retryCounter.getAndIncrement()
            if (halfOffset >= maxRetryAttempts) {
                billingStatus.run {
                    value?.billingState = ConnectionStatus.STOP_CONNECT
                    postValue(value)
                }
                return@launch
            }
            val delay: Long = (2.0f.pow(halfOffset) * retryBaseDelay).toLong()
            delay(delay)
            doConnect()
            // An exception is recorded after every delayed attempt, whether or not the connection
            // then succeeds.
            recordException(RuntimeException("Billing failed to Connect, just ignore!"))
        }
    }

    /**
     * Fetch and filter the existing subscriptions
     */
    fun getSubsPurchasesForSku(productId: String): List<Purchase> {
        return subsPurchases.filter { purchase ->
            !isNull(purchase) && !isNull(purchase.b()) && purchase.b().contains(productId)
        }
    }

    /**
     * Same filter as getSubsPurchasesForSku, applied to inAppPurchases: keeps purchases whose b()
     * contains productId.
     */
    fun getInAppPurchasesForSku(productId: String): List<Purchase> {
        return inAppPurchases.filter { purchase ->
            !isNull(purchase) && !isNull(purchase.b()) && purchase.b().contains(productId)
        }
    }

    /**
     * A null or empty productId opens the plain subscriptions page; otherwise productId and this
     * app's package name are added as the sku and package query parameters. FLAG_ACTIVITY_NEW_TASK
     * lets the intent start from a context that is not an activity, such as a notification.
     */
    fun createLaunchIntent(productId: String?): Intent {
        val url = "https://play.google.com/store/account/subscriptions"
        return Intent(
            Intent.ACTION_VIEW,
            Uri.parse(if (productId.isNullOrEmpty()) url else "$url?sku=$productId&package=${context.packageName}")
        ).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    /**
     * Before any details are loaded, an id counts as lifetime when ownedProductIds holds it or it
     * contains "lifetime" in any case, so "Pro_Lifetime" gives true. Once details exist, the first
     * item whose c equals productId decides by d == "inapp". An id with no matching item gives
     * false, and so does any exception, which is printed.
     */
    fun isLifetimeSku(productId: String?): Boolean {
        try {
            if (skuDetailsList.isEmpty()) {
                return ownedProductIds.contains(productId) || productId?.lowercase(
                    Locale.ROOT
                )?.contains("lifetime") == true
            }
            skuDetailsList.forEach { skuItem ->
                if (skuItem.skuDetails.c == productId) {
                    return skuItem.skuDetails.d == "inapp"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("isLifetime", e.message ?: "isLifetime Crash")
        }

        return false
    }

    /**
     * Every disconnect schedules a reconnect, which goes ahead only while retryCounter is below
     * maxRetryAttempts and billingState is not STOP_CONNECT.
     */
    override fun onBillingServiceDisconnected() {
        Log.d(tag, "onBillingServiceDisconnected")
        connectionRetryPolicy {
            connectToBillingService()
        }
    }

    /**
     * The initialization check comes first, so an unset client reads as not ready instead of
     * throwing.
     */
    fun isBillingClientReady(): Boolean {
        if (!this::billingClient.isInitialized || !billingClient.isReady()) return false
        return true
    }

    /**
     * optBoolean with a default of true counts a purchase that has no acknowledged key as
     * acknowledged.
     */
    fun logAcknowledgementStatus(purchases: List<Purchase>) {
        var ack_yes = 0
        var ack_no = 0
        for (purchase in purchases) {
            if (purchase.c.optBoolean("acknowledged", true)) {
                ack_yes++
            } else {
                ack_no++
            }
        }
        Log.d(tag, "logAcknowledgementStatus: acknowledged=$ack_yes unacknowledged=$ack_no")
    }

    /**
     * Acknowledges every purchase not yet acknowledged, sorts the purchases, then posts all three
     * lists and calls refreshState(refreshAll). With ownedProductIds set, a purchase goes to
     * inAppPurchases when any entry of its b() is owned and to subsPurchases otherwise, each
     * through addPurchaseIfNew. With ownedProductIds empty, inAppPurchases is cleared and
     * everything goes to subsPurchases. A null list adds nothing but still posts and refreshes,
     * and exceptions are printed and recorded.
     */
    fun processAddPurchases(newPurchases: List<Purchase>?, refreshAll: Boolean) {
        try {
            Log.d(tag, "processAddPurchases: ${newPurchases?.size} purchase(s)")
            if (newPurchases != null) {
                logAcknowledgementStatus(newPurchases)
                // Acknowledge all new purchases if they have not yet been acknowledged
                val unacknowledgedPurchases =
                    newPurchases.filter { !it.c.optBoolean("acknowledged", true) }
                unacknowledgedPurchases.forEach { purchase ->
                    val purchaseToken = purchase.d()
                    acknowledgePurchase(purchaseToken)
                }
            }
            if (ownedProductIds.isNotEmpty()) {
                newPurchases?.forEach { purchase ->
                    val parentId: String? = purchase.b().firstOrNull {
                        ownedProductIds.contains(it)
                    }
                    if (parentId == null) {
                        addPurchaseIfNew(subsPurchases, purchase)
                    } else {
                        addPurchaseIfNew(inAppPurchases, purchase)
                    }
                }
            } else {
                // Add to the mutable list and post values to observers
                inAppPurchases.clear()
                addPurchasesIfNew(subsPurchases, newPurchases)
            }
            refreshSkuDetails(skuDetailsList, null)
            purchasesLiveData.postValue(subsPurchases)
            inAppLiveData.postValue(inAppPurchases)
            skuDetailsLiveData.postValue(skuDetailsList)
            refreshState(refreshAll)
        } catch (e: Exception) {
            e.printStackTrace()
            recordException(RuntimeException(e.message))
        }
    }

    /**
     * Runs the checks from onPurchasesUpdated on purchases loaded by a query. A signature failure
     * posts a failed verifyResult and stops; otherwise the newest purchase not in ownedProductIds
     * goes through verifyPurchaseV2 and ProcessPurchaseCollector gets the whole list. There is no
     * order-id duplicate check here, and the collector counts each result toward retryCount.
     */
    fun processPurchases(newPurchases: List<Purchase>?) {
        Log.d(tag, "processPurchases: ${newPurchases?.size} purchase(s)")

        CoroutineScope(Dispatchers.IO).launch {
            if (!verifyAllPurchases(newPurchases)) {
                Log.d(tag, "verifyPurchase1: false")
                postEvent(VerificationEvent(VerifyMethod.VERIFY_BY_TOKEN, false))
                recordException(
                    RuntimeException(
                        "VerifyPurchaseV1 failed, just ignore!: ${Gson().toJson(newPurchases?.firstOrNull())}"
                    )
                )
                verifyResult.postValue(PurchaseResultState(context.getString(R.string.string_payment_failed)))
                return@launch
            }

            val newPurchase = getNewPurchase(newPurchases)
            verifyPurchaseV2(
                preferenceHelper,
                context,
                mode,
                newPurchase,
                false,
                isLifetimeSku(newPurchase?.b()?.firstOrNull())
            ).retryWhen { cause, attempt ->
                cause is AppException.WrappedIoException && attempt < retryTimeoutLimit
            }
                .catch {
                    // A final failure still emits VERIFY_SKIP_RETRY with the verify-fail message,
                    // so the collector still adds the purchases.
                    emit(
                        PurchaseResultState(
                            VerifyStatus.VERIFY_SKIP_RETRY,
                            context.getString(R.string.string_verify_fail)
                        )
                    )
                }
                .collect(ProcessPurchaseCollector(newPurchases, this@BillingManager, newPurchase))
        }
    }

    /**
     * If Billing library was able to connect, then query for SKU details and purchases.
     */
    fun queryAllIfConnected() {
        // Returns early only when billingState is not CONNECTED while the client is ready; in
        // every other case both queries are called, and the per-type queries check CONNECTED again
        // and stop there if it is not set.
        if (billingStatus.value?.billingState != ConnectionStatus.CONNECTED
            && isBillingClientReady()) return
        querySkuDetailsForAll()
        queryPurchasesForAll()
    }

    /**
     * Query sub, inapp sku detail.
     */
    fun querySkuDetailsForAll() {
        try {
            if (billingStatus.value?.billingState != ConnectionStatus.CONNECTED
                && isBillingClientReady()
            ) return
            // Skips while a details load is LOADING or there are no ids; skuState then stays
            // LOADING until onSkuDetailsResponse sets success or failure.
            if (billingStatus.value?.skuState == ConnectionStatus.LOADING || skuList.isEmpty()) {
                return
            }
            billingStatus.run {
                value?.skuState = ConnectionStatus.LOADING
                postValue(value)
            }

            // Both types ask for every id in skuList, and each response is merged into
            // skuDetailsList.
            querySkuDetailsByType("subs")
            querySkuDetailsByType("inapp")
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }

    /**
     * Query sub, inapp purchases.
     */
    fun queryPurchasesForAll() {
        try {
            if (billingStatus.value?.billingState != ConnectionStatus.CONNECTED
                && isBillingClientReady()
            ) return
            // A second load is skipped while one is LOADING; starting a load resets retryCount to
            // 0, so refreshState counts the two type responses from zero.
            if (billingStatus.value?.purchasesState == ConnectionStatus.LOADING) {
                return
            }

            billingStatus.run {
                value?.let {
                    it.purchasesState = ConnectionStatus.LOADING
                    it.retryCount.set(0)
                }
                postValue(value)
            }

            // New empty lists are assigned before querying, so the responses fill fresh lists.
            subsPurchases = mutableListOf()
            inAppPurchases = mutableListOf()
            refreshSkuDetails(skuDetailsList)
            skuDetailsLiveData.postValue(skuDetailsList)

            queryPurchasesByType("inapp")
            queryPurchasesByType("subs")
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }

    /**
     * Runs on IO only while billingState is CONNECTED. Each failure before or during submission
     * sends zzu.zzk() with a preset or client.e() result to onPurchaseHistoryResponse, which marks
     * purchases as failed. A submitted query goes to QueryPurchasesCallable with a 30000 ms limit
     * and QueryPurchasesTimeout.
     */
    fun queryPurchasesByType(productType: String) {
        if (billingStatus.value?.billingState != ConnectionStatus.CONNECTED) return
        Log.d(tag, "queryPurchases: $productType")
        runInCoroutine(billingClient) {
            val client = billingClient as com.android.billingclient.api.a
            if (productType == null) {
                throw IllegalArgumentException("Product type must be set")
            }
            if (!client.isReady()) {
                val result = BillingResultPresets.SERVICE_DISCONNECTED
                client.f.logFailure(BillingEvents.failure(2, 9, result))
                onPurchaseHistoryResponse(result, zzu.zzk())
            } else if (TextUtils.isEmpty(productType)) {
                zzb.zzj("BillingClient", "Please provide a valid product type.")
                val result = BillingResultPresets.INVALID_PRODUCT_TYPE
                client.f.logFailure(BillingEvents.failure(50, 9, result))
                onPurchaseHistoryResponse(result, zzu.zzk())
            } else if (client.g(
                    QueryPurchasesCallable(client, productType, this@BillingManager),
                    30000L,
                    QueryPurchasesTimeout(client, this@BillingManager),
                    client.c()
                ) == null
            ) {
                val result = client.e()
                client.f.logFailure(BillingEvents.failure(25, 9, result))
                onPurchaseHistoryResponse(result, zzu.zzk())
            }
        }
    }

    /**
     * Query Google Play Billing for the product details of the known SKUs.
     *
     * Results are delivered to [onSkuDetailsResponse].
     */
    fun querySkuDetailsByType(type: String) {
        try {
            if (billingStatus.value?.billingState != ConnectionStatus.CONNECTED) return

            if (skuList.isEmpty()) return

            // One product entry per non-empty id, all with the given type; a skuList that is empty
            // or holds only empty ids returns without a query.
            val list = ArrayList<com.android.billingclient.api.d.b>()
            skuList.forEach {
                if (it.isNotEmpty()) {
                    val productBuilder = com.android.billingclient.api.d.b.a()
                    productBuilder.a = it
                    productBuilder.b = type
                    list.add(productBuilder.a())
                }
            }

            if (list.isEmpty()) return

            Log.d(tag, "querySkuDetails: $type - ${skuList.joinToString(", ")}")
            val paramsBuilder = com.android.billingclient.api.d.a()
            paramsBuilder.a(list)
            val params = com.android.billingclient.api.d(paramsBuilder)
            // Failures send an empty list with a preset or client.e() result to
            // onSkuDetailsResponse, which marks products as failed; a submitted query goes to
            // QueryProductDetailsCallable with a 30000 ms limit.
            runInCoroutine(billingClient) {
                val client = billingClient as com.android.billingclient.api.a
                if (!client.isReady()) {
                    val result = BillingResultPresets.SERVICE_DISCONNECTED
                    client.f.logFailure(BillingEvents.failure(2, 7, result))
                    onSkuDetailsResponse(result, ArrayList())
                } else if (!client.p) {
                    zzb.zzj("BillingClient", "Querying product details is not supported.")
                    val result = BillingResultPresets.PRODUCT_DETAILS_NOT_SUPPORTED
                    client.f.logFailure(BillingEvents.failure(20, 7, result))
                    onSkuDetailsResponse(result, ArrayList())
                } else if (client.g(
                        QueryProductDetailsCallable(client, params, this@BillingManager),
                        30000L,
                        QueryProductDetailsTimeout(client, this@BillingManager),
                        client.c()
                    ) == null
                ) {
                    val result = client.e()
                    client.f.logFailure(BillingEvents.failure(25, 7, result))
                    onSkuDetailsResponse(result, ArrayList())
                }
            }
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }

    /**
     * Replaces all three lists with empty ones and posts them before querying, so observers see
     * empty lists until the new responses arrive.
     */
    fun resetAndRequery() {
        inAppPurchases = mutableListOf()
        subsPurchases = mutableListOf()
        skuDetailsList = mutableListOf()

        purchasesLiveData.postValue(subsPurchases)
        inAppLiveData.postValue(inAppPurchases)
        skuDetailsLiveData.postValue(skuDetailsList)
        queryAllIfConnected()
    }

    /**
     * Saves the four tracking fields as Gson JSON under string_tracking_param, the key
     * onPurchasesUpdated reads back, and writes only when trackingOrderId is null or empty.
     */
    fun saveTrackingParams() {
        if (!trackingOrderId.isNullOrEmpty()) return
        val trackingParams =
            SavedPurchaseInfo(
                accountId = trackingAccountId,
                profileId = trackingProfileId,
                orderId = trackingOrderId,
                extraInfo = trackingExtraInfo
            )
        preferenceHelper.save(
            "string_tracking_param",
            Gson().toJson(trackingParams)
        )
    }
}
