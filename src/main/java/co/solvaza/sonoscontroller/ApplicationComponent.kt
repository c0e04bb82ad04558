/*
 * Builds each shared manager lazily, once per component, and gives the same instances to screens,
 * fragments, the application and ClearTasksService through inject, which picks the fields to set
 * from the target's runtime type. The injector interfaces send their targets either to inject or
 * to dedicated methods that the when also calls, so both paths set the same fields. As a
 * ViewModelProvider.Factory it builds the three known view models from those same managers, so the
 * httpServer given to MainViewModel is the one ClearTasksService gets.
 */
package co.solvaza.sonoscontroller

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.solvaza.sonoscontroller.base.BaseActivity
import co.solvaza.sonoscontroller.services.ClearTasksService
import co.solvaza.sonoscontroller.views.directstore.DirectStoreActivity
import co.solvaza.sonoscontroller.views.directstore.may.DirectStoreMayActivity
import co.solvaza.sonoscontroller.views.main.MainActivity
import co.solvaza.sonoscontroller.views.main.MainViewModel
import co.solvaza.sonoscontroller.views.main.livemicro.LiveMicroFragment
import co.solvaza.sonoscontroller.views.main.mymusic.MyMusicFragment
import co.solvaza.sonoscontroller.views.main.mymusic.MyMusicViewModel
import co.solvaza.sonoscontroller.views.main.mymusic.listmymusic.ListMyMusicFragment
import co.solvaza.sonoscontroller.views.main.mymusic.listrecordedfiles.ListRecordedFilesFragment
import co.solvaza.sonoscontroller.views.main.mymusic.mainmusic.MainMyMusicFragment
import co.solvaza.sonoscontroller.views.main.recorder.RecorderFragment
import co.solvaza.sonoscontroller.views.onboarding.OnBoardActivity
import co.solvaza.sonoscontroller.views.onboarding.OnBoardViewModel
import co.solvaza.sonoscontroller.views.onboarding.store.StoreInOnboardFragment
import co.solvaza.sonoscontroller.views.onboarding.store_may.StoreInOnboardMayFragment
import co.solvaza.sonoscontroller.views.settings.ManageSubscriptionsActivity
import co.solvaza.sonoscontroller.views.settings.SettingsActivity
import co.solvaza.sonoscontroller.views.settings.SettingsTabFragment
import co.solvaza.sonoscontroller.views.settings.StoreTabFragment
import co.solvaza.sonoscontroller.views.splash.SplashActivity
import com.google.firebase.analytics.FirebaseAnalytics
import unnamed.AdsManager
import unnamed.AnalyticsHelper
import unnamed.AppComponent
import unnamed.AppManager
import unnamed.BillingManager
import unnamed.DeviceManager
import unnamed.HttpServer
import unnamed.MainMyMusicFragmentInjector
import unnamed.ManageSubscriptionsActivityInjector
import unnamed.OnBoardActivityInjector
import unnamed.QuotaManager
import unnamed.RatingManager
import unnamed.RecorderFragmentInjector
import unnamed.RemoteConfigDefaults
import unnamed.SettingsActivityInjector
import unnamed.SettingsTabFragmentInjector
import unnamed.StoreInOnboardFragmentInjector
import unnamed.StoreInOnboardMayFragmentInjector
import unnamed.StoreTabFragmentInjector

/**
 * The app-wide component that Hilt would generate: it makes each manager once, injects the
 * application, screens, fragments and service, and makes the view models with their managers.
 */
class ApplicationComponent(private val app: Application) : ViewModelProvider.Factory,
    SettingsActivityInjector, ManageSubscriptionsActivityInjector, OnBoardActivityInjector,
    StoreTabFragmentInjector, SettingsTabFragmentInjector, MainMyMusicFragmentInjector, RecorderFragmentInjector,
    StoreInOnboardFragmentInjector, StoreInOnboardMayFragmentInjector {

    /**
     * Every property here is a lazy singleton for this component: it is built on first read,
     * synchronized by Kotlin's default lazy mode, and then reused; preferences feeds both
     * appManager and adsManager.
     */
    val preferences by lazy { AppComponent(app) }
    val appManager by lazy { AppManager(preferences) }
    val billingManager by lazy { BillingManager(app) }
    /**
     * Reuses AnalyticsHelper.instance when it is set, so a helper built elsewhere is shared; a new
     * one with the app's FirebaseAnalytics is made only when that is null.
     */
    val analyticsHelper by lazy { AnalyticsHelper.instance ?: AnalyticsHelper(app, FirebaseAnalytics.getInstance(app), null, false) }
    val quotaManager by lazy { QuotaManager(app) }
    val ratingManager by lazy { RatingManager() }
    val deviceManager by lazy { DeviceManager() }
    val httpServer by lazy { HttpServer(app) }
    /**
     * Its settings are fixed when it is first built: adsEnabled is the opposite of isPremium at
     * that moment, and each ad id is whatever second holds in its MyPair then.
     */
    val adsManager by lazy {
        AdsManager(
            context = app,
            adsEnabled = !preferences.isPremium(),
            testMode = false,
            interstitialId = RemoteConfigDefaults.adsInterstitialId.second.toString(),
            bannerId = RemoteConfigDefaults.adsBannerId.second.toString(),
            openAdId = RemoteConfigDefaults.adsOpenId.second.toString(),
            extraFlag = false,
            extraAdId = null,
            secondExtraAdId = null
        )
    }

    /** Sets the injected fields of target, whichever of the app's classes it is. */
    fun inject(target: Any) {
        // Runs before the when for every BaseActivity, so activities with their own branch get
        // these two fields as well, and a BaseActivity with no branch gets only these.
        if (target is BaseActivity) {
            target.billingClientManager = billingManager
            target.adsManager = adsManager
        }
        // when takes only the first matching branch, so for a target that fits two branches the
        // order decides; a target of no listed type is left as it is, with no error.
        when (target) {
            is MyApplication -> {
                // The application gets the widest set, seven managers, and they are the same
                // instances the screens receive.
                target.appManager = appManager
                target.billingClientManager = billingManager
                target.mySharePreference = preferences
                target.eventTrackingManager = analyticsHelper
                target.ratingManager = ratingManager
                target.quotaManager = quotaManager
                target.adsManager = adsManager
            }
            is SplashActivity -> {
                target.mySharePreference = preferences
                target.adsManager = adsManager
            }
            is MainActivity -> {
                target.appManager = appManager
                target.deviceManager = deviceManager
                target.eventTrackingManager = analyticsHelper
                target.mySharePreference = preferences
                target.ratingManager = ratingManager
                target.quotaManager = quotaManager
            }
            is DirectStoreActivity -> {
                target.adsManager = adsManager
                target.appManager = appManager
                target.billingClientManager = billingManager
                target.eventTrackingManager = analyticsHelper
            }
            is DirectStoreMayActivity -> {
                target.adsManager = adsManager
                target.appManager = appManager
                target.billingClientManager = billingManager
                target.eventTrackingManager = analyticsHelper
            }
            is LiveMicroFragment -> {
                target.adsManager = adsManager
                target.deviceManager = deviceManager
                target.eventTrackingManager = analyticsHelper
                target.mySharePreference = preferences
            }
            is MyMusicFragment -> {
                target.adsManager = adsManager
                target.deviceManager = deviceManager
                target.eventTrackingManager = analyticsHelper
                target.ratingManager = ratingManager
            }
            is ListMyMusicFragment -> {
                target.adsManager = adsManager
                target.mySharePreference = preferences
            }
            is ListRecordedFilesFragment -> {
                target.adsManager = adsManager
                target.mySharePreference = preferences
            }
            is MainMyMusicFragment -> injectMainMyMusicFragment(target)
            is RecorderFragment -> injectRecorderFragment(target)
            is StoreInOnboardFragment -> injectStoreInOnboardFragment(target)
            is StoreInOnboardMayFragment -> injectStoreInOnboardMayFragment(target)
            is SettingsTabFragment -> injectSettingsTabFragment(target)
            is StoreTabFragment -> injectStoreTabFragment(target)
            is ClearTasksService -> {
                // The service shares httpServer and deviceManager with MainViewModel and
                // MyMusicViewModel, since each lazy property hands out one instance.
                target.billingClientManager = billingManager
                target.deviceManager = deviceManager
                target.httpServer = httpServer
            }
        }
    }

    /**
     * SettingsActivity, ManageSubscriptionsActivity and OnBoardActivity have no branch in inject,
     * so these calls set only the BaseActivity fields, and nothing for a target that is not a
     * BaseActivity.
     */
    override fun injectSettingsActivity(target: SettingsActivity) = inject(target)

    override fun injectManageSubscriptionsActivity(target: ManageSubscriptionsActivity) = inject(target)

    override fun injectOnBoardActivity(target: OnBoardActivity) = inject(target)

    /**
     * The when in inject calls this same method, so injecting through this interface or through
     * inject sets the same six fields; the other dedicated injectors below work the same way.
     */
    override fun injectMainMyMusicFragment(target: MainMyMusicFragment) {
        target.adsManager = adsManager
        target.appManager = appManager
        target.deviceManager = deviceManager
        target.eventTrackingManager = analyticsHelper
        target.mySharePreference = preferences
        target.quotaManager = quotaManager
    }

    override fun injectRecorderFragment(target: RecorderFragment) {
        target.adsManager = adsManager
        target.analyticsHelper = analyticsHelper
        target.deviceManager = deviceManager
        target.mySharePreference = preferences
    }

    override fun injectStoreInOnboardFragment(target: StoreInOnboardFragment) {
        target.adsManager = adsManager
        target.appManager = appManager
        target.billingClientManager = billingManager
    }

    override fun injectStoreInOnboardMayFragment(target: StoreInOnboardMayFragment) {
        target.adsManager = adsManager
        target.appManager = appManager
        target.billingClientManager = billingManager
    }

    override fun injectSettingsTabFragment(target: SettingsTabFragment) {
        target.adsManager = adsManager
    }

    override fun injectStoreTabFragment(target: StoreTabFragment) {
        target.billingClientManager = billingManager
    }

    /**
     * The cast to T is unchecked because of erasure; it matches because each branch builds the
     * very class it was compared with.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        // when compares Class objects by equality, so only these exact classes match; a subclass
        // or any other class reaches the else branch and throws IllegalArgumentException with its
        // name. Each call builds a new instance, and ViewModelProvider keeps one per owner and
        // key.
        MainViewModel::class.java -> MainViewModel(deviceManager, analyticsHelper, httpServer, app)
        // It is given the same BillingManager instance that the store screens and fragments
        // receive.
        OnBoardViewModel::class.java -> OnBoardViewModel(app, preferences, billingManager)
        MyMusicViewModel::class.java -> MyMusicViewModel(app, deviceManager, analyticsHelper, httpServer)
        else -> throw IllegalArgumentException("No view model ${modelClass.name}")
    } as T
}
