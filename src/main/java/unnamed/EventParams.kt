package unnamed

/** Builds an event's parameter map from its pairs, in their order. */
object EventParams {
    fun of(vararg pairs: ConfigPair<String, String>): Map<String, String> =
        pairs.associate { it.first to it.second }
}
