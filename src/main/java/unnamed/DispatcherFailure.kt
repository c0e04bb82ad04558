package unnamed

import kotlin.coroutines.Continuation

/** What a coroutine's start does when its dispatcher fails. */
object DispatcherFailure {
    /** Completes [completion] with [e] and rethrows it to the starter. */
    @JvmStatic
    fun rethrow(completion: Continuation<*>, e: Throwable): Nothing {
        completion.resumeWith(Result.failure(e))
        throw e
    }
}
