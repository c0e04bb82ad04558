package unnamed

/** Kotlin's null checks, as Java code names them. */
object Checks {
    @JvmStatic
    fun checkNotNull(value: Any?, name: String) {
        if (value == null) throw NullPointerException("$name must not be null")
    }

    @JvmStatic
    fun checkParameterNotNull(value: Any?, paramName: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: parameter $paramName")
    }

    @JvmStatic
    fun checkValueNotNull(value: Any?, expression: String) {
        if (value == null) throw NullPointerException("$expression must not be null")
    }

    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}
