package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import co.solvaza.library.views.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Start-up checks, and the start of the app's ad manager; ads are requested only while the device is online. */
object Bootstrap {
    /** The start-up work under way, cancelled when the last screen closes. */
    var job: Job? = null

    @Suppress("DEPRECATION")
    fun canLoadAds(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun isNetworkConnected(context: Context): Boolean = canLoadAds(context)

    /**
     * Starts the application's ad manager on the main thread, through the consent request on the
     * first screen: init() runs once consent allows ads, straight away when none is needed.
     */
    fun setup(activity: Activity, application: Application) {
        job = CoroutineScope(Dispatchers.Main).launch {
            ((application as BaseApplication).getAdsController() as? AdsManager)?.run {
                requestConsent(activity, true, adsEnabled, debugMode, "", 1, {}, this::init)
            }
        }
    }
}
