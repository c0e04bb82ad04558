/*
 * Reads longs from SharedPreferences, falling back to 0 when both the key and a default are
 * absent.
 */
package unnamed

import android.content.SharedPreferences

object LongPrefs {
    @JvmStatic
    fun read(defaultValue: Long?, preferences: SharedPreferences, key: String): Long =
        preferences.getLong(key, defaultValue ?: 0L)

    /**
     * Gives the same result as read, under a second name.
     */
    @JvmStatic
    fun getLong(defaultValue: Long?, preferences: SharedPreferences, key: String): Long = read(defaultValue, preferences, key)
}
