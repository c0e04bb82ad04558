/*
 * Builds a string map from config pairs by spreading them into EventParams.of.
 */
package unnamed

object MapHelper {
    fun toMap(vararg pairs: ConfigPair<String, String>): Map<String, String> = EventParams.of(*pairs)
}
