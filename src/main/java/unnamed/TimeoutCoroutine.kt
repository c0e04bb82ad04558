package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted

/**
 * The coroutine withTimeoutOrNull runs its block in. Its context carries a job of its own, a child
 * of the caller's, which [run] cancels with a TimeoutCancellationException when [time] ms are up;
 * once the block and its children are done the outcome resumes [uCont].
 */
class TimeoutCoroutine<U, in T : U>(
    @JvmField val time: Long,
    @JvmField val uCont: Continuation<U>
) : JobSupport(), Continuation<T>, CoroutineScope, Runnable {

    private val job = Job(uCont.context[Job])

    @Volatile
    private var timeout: TimeoutCancellationException? = null

    override val context: CoroutineContext = uCont.context + job

    override val coroutineContext: CoroutineContext get() = context

    /** The timeout: cancels the block. */
    override fun run() {
        val e = TimeoutCancellationException("Timed out waiting for $time ms", this)
        timeout = e
        job.cancel(e)
    }

    /**
     * Completes with [proposedUpdate], or with the timeout when it fired; while children launched in
     * the block still run, returns COMPLETING_WAITING_CHILDREN and resumes [uCont] once they are done.
     */
    override fun makeCompletingOnce(proposedUpdate: Any?): Any? {
        job.complete()
        if (job.isCompleted) return super.makeCompletingOnce(outcome(proposedUpdate))
        job.invokeOnCompletion {
            uCont.intercepted().resumeWith(toResult(super.makeCompletingOnce(outcome(proposedUpdate))))
        }
        return COMPLETING_WAITING_CHILDREN
    }

    /** The block finished after it had suspended. */
    override fun resumeWith(result: Result<T>) {
        val state = makeCompletingOnce(result.exceptionOrNull()?.let { CompletedExceptionally(it) } ?: result.getOrNull())
        if (state !== COMPLETING_WAITING_CHILDREN) uCont.resumeWith(toResult(state))
    }

    private fun outcome(proposedUpdate: Any?): Any? = timeout?.let { CompletedExceptionally(it) } ?: proposedUpdate

    @Suppress("UNCHECKED_CAST")
    private fun toResult(state: Any?): Result<U> =
        if (state is CompletedExceptionally) Result.failure(state.cause) else Result.success(state.unboxState() as U)
}
