package unnamed

import android.content.Context

/**
 * The app's preference store, under its several names (AppComponent, AppSharePreference,
 * MySharePreference, SharedPreferenceManager, SharePreference): the keys
 * the app keeps and typed writes into AppHelper's preferences file.
 */
open class PrefsStore(@JvmField val context: Context) {
    @JvmField
    val statusKey = "KEY_CONFIG_STATUS"
    val firstOpenKey = "KEY_FIRST_OPEN"
    val premiumKey = "KEY_PREMIUM"
    val purchaseInfoKey = "KEY_PURCHASE_INFO"
    val countKey = "KEY_LAUNCH_COUNT"
    val currentDateKey = "KEY_CURRENT_DATE"
    /** Onboarding has been shown and finished. */
    val onBoardKey = "KEY_ONBOARD_SHOWED"
    val hasShowedOnboardKey = onBoardKey
    /** The first-launch direct store has been handled. */
    val key = "KEY_DS_FIRST_SHOWED"

    val count: Int get() = AppHelper.getPreferences(context).getInt(countKey, 0)

    fun isAdsRemoved(): Boolean = isPremium()

    /** The splash need not wait for an open ad: the user is premium, or open ads are off. */
    fun shouldSkipSplash(): Boolean = isPremium() || !RemoteConfigDefaults.isAoaEnabled()

    fun putInt(key: String, value: Int) = put(key, value)

    fun putBoolean(key: String, value: Boolean) = put(key, value)

    fun isPremium(): Boolean = AppHelper.getPreferences(context).getBoolean(premiumKey, false)

    /** The purchase the billing engine saved last, or an empty one. */
    fun getLastPurchase(): SharedPreferenceData {
        val json = AppHelper.getPreferences(context).getString(purchaseInfoKey, null) ?: return SharedPreferenceData()
        return try {
            AppHelper.getGsonInstance().fromJson(json, SharedPreferenceData::class.java) ?: SharedPreferenceData()
        } catch (e: Exception) {
            SharedPreferenceData()
        }
    }

    fun put(key: String, value: Any?) {
        val editor = AppHelper.getPreferences(context).edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            null -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun store(key: String, value: Any?) = put(key, value)

    fun save(key: String, value: Any?) = put(key, value)
}
