package unnamed

/** A key and its value, as events and configs list them. */
data class ConfigPair<out K, out V>(val first: K, val second: V)
