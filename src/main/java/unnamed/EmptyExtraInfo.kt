package unnamed

/** The shared empty parameter map of the events that carry no extras. */
object EmptyExtraInfo {
    val EMPTY_MAP: Map<String, String> = emptyMap()
}
