package unnamed

/** Kotlin's null checks, as Java code names them. */
object Checks {
    @JvmStatic
    fun checkNotNull(value: Any?, name: String) {
        if (value == null) throw NullPointerException("$name must not be null")
    }
}
