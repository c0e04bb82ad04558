package unnamed

import android.app.Application
import com.google.gson.reflect.TypeToken

/**
 * Adjust attribution: the app token, its environment and the event tokens read from the tracking
 * parameters resource. Events go to Adjust only while tracking is enabled, that is with an app token.
 */
class AdjustTracker(
    val app: Application,
    val appToken: String,
    val isDebug: Boolean,
    trackingParams: Int?,
    val environment: String,
    val adjustEnv: AdjustEnv?
) {
    @JvmField
    val eventTokens: HashMap<String, String>? = trackingParams?.let { res ->
        app.resources.openRawResource(res).bufferedReader().use {
            AppHelper.getGsonInstance().fromJson<HashMap<String, String>>(it, object : TypeToken<HashMap<String, String>>() {}.type)
        }
    }

    fun isTrackingEnabled(): Boolean = appToken.isNotBlank()

    fun isEnabled(): Boolean = isTrackingEnabled()

    companion object {
        @JvmField
        var instance: AdjustTracker? = null

        var shared: AdjustTracker?
            get() = instance
            set(value) {
                instance = value
            }
    }
}
