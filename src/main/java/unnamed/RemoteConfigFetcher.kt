package unnamed

import co.solvaza.library.objects.MyPair
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Fetches and activates remote config, writes each fetched value into its key's pair, converted to
 * the type of the pair's default, and reports (configUpdated, firstAppOpen, isRefresh) to onComplete.
 */
object RemoteConfigFetcher {
    fun fetch(
        remoteConfig: FirebaseRemoteConfig,
        configKeys: List<MyPair<String, Any?>>,
        onComplete: (Boolean, Boolean, Boolean) -> Any?,
        isFirstTime: Boolean,
        hasDefaults: Boolean
    ) {
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            val fetched = task.isSuccessful
            if (fetched) {
                configKeys.forEach { pair ->
                    remoteConfig.getFetchedString(pair.first)?.let { value ->
                        try {
                            pair.second = convert(value, pair.second)
                        } catch (e: IllegalArgumentException) {
                            AppHelper.logException(e)
                        }
                    }
                }
            }
            onComplete(fetched && task.result == true, isFirstTime, fetched)
        }
    }

    private fun convert(value: String, default: Any?): Any = when (default) {
        is Int -> value.toInt()
        is Long -> value.toLong()
        is Double -> value.toDouble()
        is Float -> value.toFloat()
        is Boolean -> value.toBooleanStrict()
        else -> value
    }
}
