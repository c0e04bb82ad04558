/*
 * Builds a one-entry Bundle holding a string under the given key.
 */
package unnamed

import android.os.Bundle

object BundleHelper {
    @JvmStatic
    fun bundleOf(key: String, value: String): Bundle = Bundle().apply { putString(key, value) }
}
