/*
 * Reads a stored int. A missing key gives the default, or 0 when the default is null.
 */
package unnamed

import android.content.SharedPreferences

object IntPrefs {
    @JvmStatic
    fun read(defaultValue: Int?, preferences: SharedPreferences, key: String): Int =
        preferences.getInt(key, defaultValue ?: 0)

    @JvmStatic
    fun getInt(defaultValue: Int?, preferences: SharedPreferences, key: String): Int = read(defaultValue, preferences, key)
}
