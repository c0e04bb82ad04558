package unnamed

import android.content.Context

/**
 * The free user's daily quotas: each use that isAllowed grants counts against the limit that remote
 * config sets for its key; the counts go back to 0 each new day.
 */
class QuotaManager(context: Context) {
    private val preferences = AppHelper.getPreferences(context)

    fun updateLimit(key: String, limit: Int) = preferences.edit().putInt("${key}_limit", limit).apply()

    fun resetLimit(key: String) = preferences.edit().putInt("${key}_count", 0).apply()

    /** Whether one more use is within today's limit; a use that is allowed is counted. */
    fun isAllowed(key: String): Boolean {
        val count = preferences.getInt("${key}_count", 0)
        if (count >= preferences.getInt("${key}_limit", 0)) return false
        preferences.edit().putInt("${key}_count", count + 1).apply()
        return true
    }
}
