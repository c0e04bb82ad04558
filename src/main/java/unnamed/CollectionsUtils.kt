package unnamed

/** Kotlin's shared empty collections, as Java code names them. */
object CollectionsUtils {
    @JvmField
    val EMPTY_LIST: List<Nothing> = emptyList()

    @JvmField
    val EMPTY: List<Nothing> = EMPTY_LIST
}
