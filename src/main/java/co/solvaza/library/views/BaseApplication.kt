/*
 * Base Application that wires remote config, billing, analytics, attribution, in-app updates and
 * payment-error notifications to the app's activity lifecycle. Subclasses supply keys, tokens,
 * store and IAP config and the billing repository through the abstract getters. A lifecycle
 * callback counts activities: the first created activity runs one-time setup and links three
 * LiveData sources into mediatorLiveData, while destroying the last one closes billing and cancels
 * Bootstrap.job. Each start of a CommonBaseActivity re-attaches its billing, verification and
 * event observers and checks the force-update config. The dialog field is shared between
 * activities so that only one forced update dialog shows at a time.
 */
package co.solvaza.library.views

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.WebView

import androidx.annotation.CallSuper
import androidx.core.app.NotificationCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.multidex.MultiDex

import co.solvaza.library.R
import co.solvaza.library.managers.PermissionRequest
import co.solvaza.library.objects.ForceUpdateModel
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.MyPair
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.library.security.NotificationReceiver
import co.solvaza.library.views.base.CommonBaseActivity

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.AdjustEnv
import unnamed.AdjustTracker
import unnamed.AdsController
import unnamed.AppComponent
import unnamed.AppEvent
import unnamed.AppEventBus
import unnamed.AppHelper
import unnamed.AppStartupHandler
import unnamed.BillingManager
import unnamed.BillingState
import unnamed.Bootstrap
import unnamed.CancelListener
import unnamed.CheckEvent
import unnamed.ConfigSettingsInitializer
import unnamed.DataObserver
import unnamed.DialogDismissListener
import unnamed.DismissListener
import unnamed.EventTracker
import unnamed.FlexibleUpdateStarter
import unnamed.ImmediateUpdateStarter
import unnamed.InitCoroutine
import unnamed.InstallReferrerListener
import unnamed.InstallStateListener
import unnamed.LoadState
import unnamed.LoadingObserver
import unnamed.MediatorState
import unnamed.NotificationType
import unnamed.PermissionResultHandler
import unnamed.ReferrerData
import unnamed.ReferrerHelper
import unnamed.RemoteConfigFetcher
import unnamed.RemoteConfigKeys
import unnamed.ShowListener
import unnamed.StateObserver
import unnamed.UpdateType
import unnamed.VerificationStatus
import unnamed.VerifyResult

abstract class BaseApplication : Application() {
    companion object {
        /**
         * Assigned in onCreate before super.onCreate(), so reading it before the Application is
         * created throws UninitializedPropertyAccessException.
         */
        lateinit var instance: BaseApplication
            private set

        /**
         * Fetches remote config for the app's keys plus the library's own keys and reports through
         * AppStartupHandler. With no network the callback gets false at once. With no FirebaseApp,
         * or when stateLiveData already holds LOAD_SUCCESS and isForce is false, it returns
         * without calling the callback.
         */
        fun refreshRemoteConfig(
            application: BaseApplication,
            isFirstTime: Boolean = true,
            isForce: Boolean = false,
            callback: ((Boolean) -> Unit)? = null
        ) {
            if (!Bootstrap.isNetworkConnected(application)) {
                callback?.invoke(false)
                return
            }
            val firebaseApps = FirebaseApp.getApps(application)
            if (firebaseApps.isEmpty()) {
                return
            }
            val state = application.stateLiveData.value
            if (state == LoadState.LOAD_SUCCESS && !isForce) {
                return
            }
            val remoteConfig = Firebase.remoteConfig
            // App keys followed by the library's own config entries
            val configKeys = (application.getConfigKeys().asSequence()
                    + RemoteConfigKeys.KEY_DEFAULT_CONFIG
                    + RemoteConfigKeys.KEY_FORCE_UPDATE
                    + RemoteConfigKeys.KEY_GLOBAL_CONFIG
                    + RemoteConfigKeys.KEY_COMMON_CONFIG
                    + RemoteConfigKeys.KEY_EXTRA_CONFIG).toList()
            // A null resource means no in-app defaults; the last fetch argument tells
            // RemoteConfigFetcher whether defaults were set.
            val remoteDefaultsRes = application.getRemoteDefaultsRes()
            val fetchCallback = AppStartupHandler(application, callback)
            val settings = remoteConfigSettings(ConfigSettingsInitializer)
            if (remoteDefaultsRes != null) {
                remoteConfig.setDefaultsAsync(remoteDefaultsRes)
            }
            remoteConfig.setConfigSettingsAsync(settings)
            // Any exception thrown while starting the fetch is reported through the same handler
            // with all three flags false, so the caller still gets a result.
            try {
                RemoteConfigFetcher.fetch(
                    remoteConfig,
                    configKeys,
                    fetchCallback,
                    isFirstTime,
                    remoteDefaultsRes != null
                )
            } catch (ex: Exception) {
                ex.fillInStackTrace()
                fetchCallback.invoke(false, false, false)
            }
        }


        /**
         * Posts a silent, auto-cancelling warning notification whose tap and action button both
         * broadcast to NotificationReceiver with the type name as the "type" extra.
         */
        fun showPaymentErrorNotification(
            application: BaseApplication,
            context: Context,
            errorTitle: String = context.getString(R.string.string_error),
            errorMessage: String = context.getString(R.string.string_payment_failed),
            type: NotificationType = NotificationType.VERIFY
        ) {
            val intent = Intent(context, NotificationReceiver::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("type", type.name)
            // Android 12 (S) and later require a mutability flag, so FLAG_IMMUTABLE is added
            // there. Request code 0 with FLAG_CANCEL_CURRENT makes each call replace the previous
            // pending intent.
            val pendingIntent = PendingIntent.getBroadcast(
                context, 0, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                else PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT
            )
            val notification = NotificationCompat.Builder(context, "notification_waring")
                .setSmallIcon(com.applovin.sdk.R.drawable.applovin_ic_warning)
                .setContentIntent(pendingIntent)
                .setContentTitle(errorTitle)
                .setContentText(errorMessage)
                .setAutoCancel(true)
                .setSilent(true)
            // VERIFY gets a "verify again" button and PRODUCT, PURCHASE and CONNECT get "retry".
            // Any other type, such as VERIFY_FAIL, has no action button, but tapping the
            // notification still fires the broadcast.
            when (type) {
                NotificationType.VERIFY -> notification.addAction(
                    com.applovin.sdk.R.drawable.applovin_ic_warning,
                    context.getString(R.string.string_btn_verify_again),
                    pendingIntent
                )
                NotificationType.PRODUCT -> notification.addAction(
                    com.applovin.sdk.R.drawable.applovin_ic_warning,
                    context.getString(R.string.string_btn_retry),
                    pendingIntent
                )
                NotificationType.PURCHASE -> notification.addAction(
                    com.applovin.sdk.R.drawable.applovin_ic_warning,
                    context.getString(R.string.string_btn_retry),
                    pendingIntent
                )
                NotificationType.CONNECT -> notification.addAction(
                    com.applovin.sdk.R.drawable.applovin_ic_warning,
                    context.getString(R.string.string_btn_retry),
                    pendingIntent
                )
                else -> {}
            }
            // BigTextStyle lets a long error message expand instead of being cut to one line.
            notification.setStyle(NotificationCompat.BigTextStyle(notification).bigText(errorMessage))
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist only on Android 8 (O) and later. Creating one that already exists
            // keeps the settings already on it, so repeating this on every call does no harm.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create the NotificationChannel
                val name: CharSequence = "Channel human readable title"
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val mChannel = NotificationChannel("notification_waring", name, importance)
                mChannel.setSound(null, null)
                mChannel.enableVibration(false)

                // Register channel with system
                notificationManager.createNotificationChannel(mChannel)
            }
            // The fixed id 2 means each new payment error replaces the one already shown instead
            // of stacking.
            notificationManager.notify(2, notification.build())
        }

        /**
         * Builds and shows an update dialog and stores it in application.dialog. When isRequired
         * is true, back and outside touches cannot dismiss it. With isForce, an existing dialog
         * blocks a new one, so repeated activity starts do not stack dialogs.
         */
        fun showUpdateDialog(
            application: BaseApplication,
            activity: Activity,
            isRequired: Boolean,
            proceed: (() -> Unit)? = null,
            isForce: Boolean = false,
            theme: Int = R.style.AlertDialogCustom,
            title: String = activity.getString(R.string.string_warning),
            message: String = activity.getString(R.string.string_content_update),
            forceUpdateModel: ForceUpdateModel? = null
        ) {
            if (isForce && application.dialog != null) {
                return
            }
            application.dialog = AlertDialog.Builder(activity, theme).apply {
                setTitle(title)
                setMessage(message)
                // The positive button gets no click listener here. ShowListener receives
                // isRequired, the theme, the activity and the model once the dialog is shown.
                setPositiveButton(R.string.string_btn_update, null)
                setNegativeButton(R.string.string_btn_no_thank, DismissListener(proceed))
                setIcon(android.R.drawable.ic_dialog_alert)
            }.create()
            application.dialog?.apply {
                setCanceledOnTouchOutside(!isRequired)
                setCancelable(!isRequired)
                setOnShowListener(ShowListener(isRequired, theme, activity, forceUpdateModel))
                setOnCancelListener(CancelListener(application))
                setOnDismissListener(DialogDismissListener(application))
                show()
            }
        }
    }

    /**
     * Events from this LiveData are delivered to handleAppEvent for whichever CommonBaseActivity
     * last started.
     */
    val eventsLiveData : MutableLiveData<AppEvent> = MutableLiveData()
    abstract fun getRepository(): BillingManager

    abstract fun isDebugBuild(): Boolean

    open fun isTestBuild(): Boolean = false

    abstract fun getStoreConfig(): String

    abstract fun getAppKey(): String

    abstract fun getSourceId(): Int

    open fun getAdsController(): AdsController? = null

    open fun getAnalyticsParams(): ReferrerData? = null

    open fun getAdjustToken(): String = ""

    open fun getAdjustAppSecret(): AdjustEnv? = null

    abstract fun getReferrerHelper(): ReferrerHelper

    abstract fun getIapConfig(): String

    /**
     * Returning null skips setDefaultsAsync in refreshRemoteConfig.
     */
    abstract fun getRemoteDefaultsRes(): Int?

    abstract fun getConfigKeys(): List<MyPair<String, Any?>>

    /**
     * A var because it is replaced with a fresh instance when the first activity is created and
     * when the last one is destroyed, which drops all earlier sources.
     */
    var mediatorLiveData = MediatorLiveData<MediatorState>()
    /**
     * Starts at START; refreshRemoteConfig skips fetching once this holds LOAD_SUCCESS unless
     * forced.
     */
    val stateLiveData: MutableLiveData<LoadState> = MutableLiveData(LoadState.START)
    val loadingState: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Set when the first activity is created, before onActivityStarted reads it for in-app
     * updates.
     */
    lateinit var appUpdateManager: AppUpdateManager

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex must be installed here, before any class from a secondary dex is loaded.
        MultiDex.install(this)
    }

    /**
     * AppComponent is built on first access to appComponent, not at Application creation.
     */
    private val appComponentLazy = lazy {
        AppComponent(this)
    }

    val appComponent : AppComponent get() = appComponentLazy.value

    @CallSuper
    override fun onCreate() {
        // The callbacks are registered before instance is set, but none of them run until an
        // activity is created, after onCreate has finished.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // activityCount counts live activities. Only the move from 0 to 1 runs the setup
                // below, so it runs again if every activity is destroyed and a new one is created.
                if (++activityCount == 1) {
                    Log.d(BaseApplication::class.java.name, "onActivityCreated: first acitvity")
                    mediatorLiveData = MediatorLiveData()

                    appUpdateManager = AppUpdateManagerFactory.create(this@BaseApplication)
                    // The init job runs on the IO dispatcher and is handed to the state and
                    // billing observers below.
                    val initJob = CoroutineScope(Dispatchers.IO).launch(
                        block = InitCoroutine(this@BaseApplication)
                    )

                    // From Android 9 (P), WebView in more than one process needs a separate data
                    // directory per process, so secondary processes, whose name differs from the
                    // package name, get their process name as a suffix.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val processName: String = Application.getProcessName()
                        if (packageName != processName) {
                            WebView.setDataDirectorySuffix(
                                processName
                            )
                        }
                    }

                    val firebaseAnalytics = Firebase.analytics
                    // The shared tracker is set here so the version user-property step further
                    // down finds it.
                    EventTracker.shared = EventTracker(
                        this@BaseApplication,
                        firebaseAnalytics,
                        null,
                        this@BaseApplication.isDebugBuild()
                    )

                    val adjustToken = getAdjustToken()
                    val adjustEnv = getAdjustAppSecret()
                    val adjustTracker = AdjustTracker(
                        this@BaseApplication,
                        adjustToken,
                        isDebugBuild(),
                        getAnalyticsParams()?.trackingParams,
                        "production",
                        adjustEnv
                    )
                    AdjustTracker.shared = adjustTracker
                    // The Adjust SDK is started only when the tracker reports tracking enabled. An
                    // app secret is set only when getAdjustAppSecret returned a value.
                    if (adjustTracker.isTrackingEnabled()) {
                        val config = AdjustConfig(this@BaseApplication, adjustToken, "production")
                        config.setPreinstallTrackingEnabled(true)
                        config.setLogLevel(LogLevel.VERBOSE)
                        if (adjustEnv != null) {
                            config.setAppSecret(1L, 0L, 0L, 0L, 0L)
                        }
                        Adjust.onCreate(config)
                    }

                    // Query the install referrer only once per install
                    val referrerHelper = getReferrerHelper()
                    val applicationContext = referrerHelper.app.applicationContext
                    val isReferralChecked = AppHelper.getSharedPreferences(applicationContext)
                        .getBoolean("PREF_REFERRAL_INFO", false)
                    // The flag is saved before connecting, so the referrer query runs at most once
                    // per install, even if the connection throws.
                    if (!isReferralChecked) {
                        val editor = AppHelper.getSharedPreferences(applicationContext).edit()
                        editor.putBoolean("PREF_REFERRAL_INFO", true)
                        editor.apply()
                        try {
                            referrerHelper.referrerClient.startConnection(InstallReferrerListener(referrerHelper))
                        } catch (ex: Exception) {
                            // The connection is ended before the exception is printed.
                            referrerHelper.referrerClient?.endConnection()
                            ex.printStackTrace()
                        }
                    }

                    // Test builds report version "0"; if package info is missing, the version is
                    // reported as an empty string.
                    val versionName = if (isTestBuild()) {
                        "0"
                    } else {
                        AppHelper.getPackageInfo(this@BaseApplication)?.versionName ?: ""
                    }
                    EventTracker.shared?.let { tracker ->
                        val analytics = tracker.firebaseAnalytics
                        AppHelper.showLog("current_app_version: $versionName")
                        analytics.setUserProperty("current_app_version", versionName)
                    }

                    // Not forced, so it is skipped when config already loaded successfully; the
                    // store connection is rebuilt right after.
                    refreshRemoteConfig(this@BaseApplication, false, false)
                    reloadStoreData()

                    // The mediator now watches config state, billing status and the loading flag,
                    // so it reacts to any of the three.
                    mediatorLiveData.addSource(stateLiveData, StateObserver(this@BaseApplication, initJob))
                    mediatorLiveData.addSource(getRepository().billingStatus, DataObserver(this@BaseApplication, initJob))
                    mediatorLiveData.addSource(loadingState, LoadingObserver(this@BaseApplication))

                    Bootstrap.setup(activity, this@BaseApplication)

                    // Android 13 (TIRAMISU) makes notification posting a runtime permission, which
                    // the payment-error notifications need.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        AppEventBus.post(
                            PermissionRequest(
                                listOf(Manifest.permission.POST_NOTIFICATIONS),
                                PermissionResultHandler
                            )
                        )
                    }
                }
                // Runs for every created activity, so a dialog stored while an earlier activity
                // was in front no longer blocks showUpdateDialog with isForce.
                this@BaseApplication.dialog = null
            }

            override fun onActivityDestroyed(activity: Activity) {
                // When the last activity goes, billing is closed, the mediator is replaced and
                // Bootstrap.job is cancelled. Any exception is only printed.
                if (--activityCount == 0) {
                    Log.d(BaseApplication::class.java.name, "onActivityDestroyed: all activity destroyed")
                    try {
                        getRepository().endConnection()
                        mediatorLiveData = MediatorLiveData()
                        Bootstrap.job?.cancel()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }

            override fun onActivityStarted(activity: Activity) {
                // Observers are tied to this activity's lifecycle, so they stop when it stops and
                // are re-attached on the next start.
                if (activity is CommonBaseActivity) {
                    // Observers from this activity's earlier starts are replaced, not added to.
                    getRepository().billingStatus.removeObservers(activity)
                    getRepository().billingStatus.observe(activity) { status ->
                        val connectionState = status.connectionState
                        // A failed or stopped connection always gives the CONNECT notice.
                        // Otherwise a purchase-load failure wins over a product-load failure. For
                        // example, a connected status with both failures shows only the PURCHASE
                        // notice.
                        if (connectionState != BillingState.CONNECT_FAIL && connectionState != BillingState.STOP_CONNECT) {
                            if (status.purchaseState == BillingState.LOAD_PURCHASE_FAIL) {
                                showPaymentErrorNotification(
                                    this@BaseApplication,
                                    activity,
                                    errorMessage = getString(R.string.string_load_payment_fail),
                                    type = NotificationType.PURCHASE
                                )
                            } else if (status.productState == BillingState.LOAD_PRODUCT_FAIL) {
                                showPaymentErrorNotification(
                                    this@BaseApplication,
                                    activity,
                                    errorMessage = getString(R.string.string_load_product_fail),
                                    type = NotificationType.PRODUCT
                                )
                            }
                        } else {
                            showPaymentErrorNotification(
                                this@BaseApplication,
                                activity,
                                errorMessage = getString(R.string.string_payment_connect_failed),
                                type = NotificationType.CONNECT
                            )
                        }
                    }
                    // Again removed first so a restarted activity does not get a second observer.
                    getRepository().verifyResult.removeObservers(activity)
                    getRepository().verifyResult.observe(activity) { result ->
                        if (result.message.isNotEmpty()) {
                            when (result.status) {
                                VerificationStatus.VERIFY_SKIP_RETRY -> {
                                    showPaymentErrorNotification(
                                        this@BaseApplication,
                                        activity,
                                        errorMessage = result.message,
                                        type = NotificationType.VERIFY
                                    )
                                    // Posting a fresh VerifyResult replaces the handled one, so
                                    // LiveData does not replay it to the observer re-attached on
                                    // the next start.
                                    getRepository().verifyResult.postValue(VerifyResult())
                                }
                                VerificationStatus.VERIFY_FAIL -> {
                                    // For VERIFY_FAIL the result message becomes the title and the
                                    // default payment-failed text is the body.
                                    showPaymentErrorNotification(
                                        this@BaseApplication,
                                        activity,
                                        errorTitle = result.message,
                                        type = NotificationType.VERIFY_FAIL
                                    )
                                    getRepository().verifyResult.postValue(VerifyResult())
                                }
                                else -> {}
                            }
                        }
                    }
                }
                if (activity is CommonBaseActivity) {
                    val versionCode =
                        packageManager.getPackageInfo(packageName, 0).versionCode

                    // The value part of the force-update key pair is parsed as JSON, with a
                    // built-in config as fallback when it is empty. That fallback sets
                    // isForceUpdate to false, so it never prompts.
                    val forceUpdateConfig = RemoteConfigKeys.KEY_FORCE_UPDATE.second.toString().ifEmpty {
                        "{ \"isShowPopup\": false, \"isForceUpdate\": false, \"isRequire\": false, \"endVersion\": 1, \"type\": \"to\", \"version\": 1, \"url\": \"https://play.google.com/\" }"
                    }

                    val forceUpdateModel = AppHelper.getGsonInstance().fromJson(
                        forceUpdateConfig,
                        ForceUpdateModel::class.java
                    )
                    if (forceUpdateModel.isForceUpdate) {
                        var isNeedToUpdate = false
                        try {
                            // An empty type means TO. An unknown type makes valueOf throw, which
                            // is caught and leaves isNeedToUpdate false. With installed
                            // versionCode 10: TO needs version 11 or more; LIKE needs exactly 10;
                            // FROM_TO with version 5 and endVersion 12 matches because 5 < 10 <
                            // 12.
                            isNeedToUpdate = when (UpdateType.valueOf(forceUpdateModel.type.ifEmpty { "TO" }.uppercase())) {
                                UpdateType.TO -> forceUpdateModel.version > versionCode
                                UpdateType.LIKE -> forceUpdateModel.version == versionCode
                                UpdateType.FROM_TO -> forceUpdateModel.version < versionCode && forceUpdateModel.endVersion > versionCode
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        if (isNeedToUpdate) {
                            // isShowPopup shows the custom dialog. Otherwise Play in-app update is
                            // used: immediate when required, flexible with an install-state
                            // listener when not.
                            if (forceUpdateModel.isShowPopup) {
                                showUpdateDialog(this@BaseApplication, activity, forceUpdateModel.isRequire, isForce = true, forceUpdateModel = forceUpdateModel)
                            } else {
                                if (forceUpdateModel.isRequire) {
                                    val appUpdateInfoTask = appUpdateManager.appUpdateInfo
                                    appUpdateInfoTask.addOnSuccessListener(ImmediateUpdateStarter(appUpdateManager, activity))
                                } else {
                                    val appUpdateInfoTask = appUpdateManager.appUpdateInfo
                                    appUpdateInfoTask.addOnSuccessListener(FlexibleUpdateStarter(appUpdateManager, activity))
                                    appUpdateManager.registerListener(InstallStateListener)
                                }
                            }
                        }
                    }

                    // Replaces this activity's earlier event observer, as done for billing above.
                    eventsLiveData.removeObservers(activity)
                    eventsLiveData.observe(activity) {
                        handleAppEvent(activity, it)
                    }

                }
            }

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityPaused(activity: Activity) {
                // Adjust's session tracking depends on these pause and resume calls from every
                // activity.
                Adjust.onPause()
            }

            override fun onActivityResumed(activity: Activity) {
                Adjust.onResume()
            }
        })
        instance = this
        super.onCreate()
    }

    private fun handleAppEvent(activity: Activity, event: AppEvent) {
        when (event.type) {
            CheckEvent.CHECK_EVENT_POPUP_SECURITY -> {}
            CheckEvent.CHECK_EVENT_CRASH -> {}
            CheckEvent.CHECK_EVENT_POPUP -> {}
            else -> {}
        }
    }

    /**
     * Product ids come from both the store config items and the IAP config, merged with duplicates
     * removed in first-seen order. For example, store [a, b] and IAP [b, c] give [a, b, c].
     */
    fun syncProductConfig() {
        val products = StoreConfigItem.getConfigItems(getStoreConfig()).flatMap { it.items }
        val iaps = IAPItem.fromJsonArray(getIapConfig()).map { it.item }
        getRepository().setProductIds((products + iaps).distinct())
    }

    /**
     * Changed only in onActivityCreated and onActivityDestroyed; its transitions 0→1 and 1→0
     * trigger setup and teardown.
     */
    var activityCount = 0

    abstract fun onRemoteConfigUpdated(
        configUpdated: Boolean,
        isFirstTime: Boolean,
        fetchResult: Boolean
    )

    /**
     * The ids are set between closing and reopening the billing connection, so they are in place
     * before it starts again with the app key and source id.
     */
    fun reloadStoreData() {
        getRepository().endConnection()
        syncProductConfig()
        getRepository().startConnection(getAppKey(), getSourceId())
    }

    /**
     * Holds the last update dialog from showUpdateDialog and is cleared on every activity
     * creation; its cancel and dismiss listeners also receive the application.
     */
    var dialog : Dialog? = null
}
