package unnamed

import android.content.Context
import android.net.ConnectivityManager

/** Start-up checks; ads are requested only while the device is online. */
object Bootstrap {
    @Suppress("DEPRECATION")
    fun canLoadAds(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
