package unnamed

/** The map with its keys and values as strings. */
fun Map<*, *>.toStringMap(): Map<String, String> = entries.associate { (key, value) -> key.toString() to value.toString() }
