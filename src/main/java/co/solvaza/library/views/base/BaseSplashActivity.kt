package co.solvaza.library.views.base

import android.content.Intent
import android.os.Bundle

import androidx.annotation.CallSuper

import co.solvaza.library.views.BaseApplication

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.Timer

import unnamed.AdsManager
import unnamed.AppComponent
import unnamed.AppHelper
import unnamed.RxBus
import unnamed.SplashEvent
import unnamed.SplashEventHandler
import unnamed.SplashTimerTask
import unnamed.SplashWaitEvent
import unnamed.postEvent

abstract class BaseSplashActivity : CommonBaseActivity() {

    companion object {
        const val DEFAULT_DELAY = 0
    }

    private val splashStateHolder: AppComponent by lazy {
        AppComponent(this)
    }

    abstract fun createNextIntent(): Intent

    var timerExpired = false
    var splashTimer: Timer? = null

    @CallSuper
    open fun notifySplashResult(
        isControlled: Boolean,
        timerExpired: Boolean,
        waitingTime: String
    ) {
        if (isControlled) postEvent(
            SplashWaitEvent(
                waitingTime,
                timerExpired
            )
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This can fire more than once; once the splash has moved on later states are ignored,
        // and a wait under way is not started again (a later state may still skip it).
        BaseApplication.instance.mediatorLiveData.observe(this) { state ->
            if ((state.isLoaded || state.isFinished) && !isFinishing) {
                if (splashStateHolder.shouldSkipSplash()) {
                    startActivity(createNextIntent())
                    // Stops a pending five-second timer so onTimeout cannot start the next
                    // activity a second time.
                    splashTimer?.cancel()
                    splashTimer?.purge()
                    splashTimer = null
                    // isControlled is false, so no SplashWaitEvent is posted on this path.
                    notifySplashResult(false, true, "0s")
                    finish()
                } else if (splashTimer == null) {
                    // Start time handed to SplashEventHandler so it can measure how long the
                    // splash waited.
                    val startTime = System.currentTimeMillis()
                    val onTimeout: () -> Unit = {
                        timerExpired = true
                        splashTimer?.cancel()
                        startActivity(createNextIntent())
                        finish()
                    }
                    //we will wait for 5 seconds
                    val timer = Timer()
                    splashTimer = timer
                    // After 5000 ms onTimeout sets timerExpired and moves on, unless the timer is
                    // cancelled first.
                    timer.schedule(SplashTimerTask(this, onTimeout), 5000L)

                    // Keyed by the same subscriberId as CommonBaseActivity, so both subscriptions
                    // share one CompositeDisposable.
                    if (RxBus.tracking[subscriberId] == null) {
                        RxBus.tracking[subscriberId] = CompositeDisposable()
                    }
                    AppHelper.logMessage("Rxbus, New event listener: $subscriberId")
                    RxBus.tracking[subscriberId]?.add(
                        RxBus.publisher.ofType(SplashEvent::class.java)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(SplashEventHandler(this, startTime)::invoke)
                    )
                    // The open ad shows here once loaded, in place of the timer; its closing, or a
                    // show that fails, posts the SplashEvent that moves the splash on.
                    val ads = BaseApplication.instance.getAdsController() as AdsManager
                    val moveOn = { RxBus.post(SplashEvent()) }
                    ads.adState.observe(this) {
                        if (!isFinishing && ads.isOpenAdAvailable()) {
                            ads.adState.removeObservers(this)
                            splashTimer?.cancel()
                            if (!ads.showOpenAd(this, { shown -> if (!shown) moveOn() }, moveOn)) moveOn()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // A wait still under way ends with the splash, so its timer thread starts nothing later.
        splashTimer?.cancel()
        super.onDestroy()
    }
}
