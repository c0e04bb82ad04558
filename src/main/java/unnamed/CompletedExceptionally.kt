package unnamed

/** The final state of a job, or a coroutine's outcome, when it failed with [cause]. */
open class CompletedExceptionally(@JvmField val cause: Throwable) {
    override fun toString(): String = "CompletedExceptionally[$cause]"
}
