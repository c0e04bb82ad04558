package unnamed

/** Kotlin's runtime checks, as Java callers name them. */
object KotlinIntrinsics {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}
