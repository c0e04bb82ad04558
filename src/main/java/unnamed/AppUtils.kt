package unnamed

import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.Job

/** App-wide helpers of the billing code: the task a completed purchase cancels, and the network check. */
object AppUtils {
    /** A task waiting on the purchase outcome; a successful purchase update cancels it. */
    @JvmStatic
    var pendingTask: Job? = null

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }
}
