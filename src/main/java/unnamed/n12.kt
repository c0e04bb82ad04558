package unnamed

/** Kotlin's mapOf, as Java code names it. */
object n12 {
    @JvmStatic
    fun <K, V> t(pair: Pair<K, V>): Map<K, V> = mapOf(pair)
}
