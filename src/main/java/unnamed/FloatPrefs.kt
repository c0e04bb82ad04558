/*
 * Reads a float preference, using the given default, or 0 when that default is null.
 */
package unnamed

import android.content.SharedPreferences

object FloatPrefs {
    @JvmStatic
    fun read(defaultValue: Float?, preferences: SharedPreferences, key: String): Float =
        preferences.getFloat(key, defaultValue ?: 0f)

    /**
     * Delegates to read with the same arguments.
     */
    @JvmStatic
    fun getFloat(defaultValue: Float?, preferences: SharedPreferences, key: String): Float = read(defaultValue, preferences, key)
}
