package unnamed

import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends the app's analytics events to Firebase Analytics, under its several names (EventTracker,
 * AnalyticsUtils). Ad revenue is reported once it adds up to revenueThreshold, scaled by factor.
 */
class AnalyticsHelper(
    val app: Application,
    @JvmField val analytics: FirebaseAnalytics,
    val adjustTracker: AdjustTracker?,
    val isDebug: Boolean
) {
    @JvmField
    var factor = 1f

    @JvmField
    var revenueThreshold = 0.01f

    @JvmField
    val firebaseAnalytics: FirebaseAnalytics = analytics

    private val appComponentLazy = lazy { AppComponent(app) }

    fun getAppComponent(): AppComponent = appComponentLazy.value

    fun track(event: EventData) {
        val bundle = Bundle()
        event.eventParam.forEach { (key, value) -> bundle.putString(key, value) }
        if (isDebug) AppHelper.log("Analytics: ${event.eventType} ${event.eventParam}")
        analytics.logEvent(event.eventType, bundle)
    }

    fun trackEvent(event: EventData) = track(event)

    fun logEvent(event: EventData) = track(event)

    companion object {
        @JvmField
        var instance: AnalyticsHelper? = null

        var shared: AnalyticsHelper?
            get() = instance
            set(value) {
                instance = value
            }
    }
}
