package unnamed

import kotlinx.coroutines.DisposableHandle
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * A job's state machine. While active its state is EMPTY_ACTIVE, a single JobSupportNode or a
 * NodeList of them (the completion handlers); makeCompletingOnce stores the final value (or a
 * CompletedExceptionally) and runs the handlers.
 */
open class JobSupport {
    @Volatile
    @JvmField
    var _state: Any? = EMPTY_ACTIVE

    val state: Any? get() = _state

    /**
     * Registers [handler] to run when the job completes and returns it as the handle that
     * unregisters it. On a job already complete the handler runs at once when [invokeImmediately].
     * This job has no separate cancelling phase, so [onCancelling] handlers run at completion too.
     */
    fun invokeOnCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: JobSupportNode): DisposableHandle {
        handler.job = this
        while (true) {
            val state = _state
            when {
                state === EMPTY_ACTIVE -> if (b_3.compareAndSet(this, state, handler)) return handler
                // a second handler: the lone one moves into a list first
                state is JobSupportNode -> synchronized(state) {
                    if (_state === state) {
                        val list = NodeList()
                        list.addLast(state)
                        b_3.compareAndSet(this, state, list)
                    }
                }
                // locked against completion, which takes the same lock before it runs the list
                state is NodeList -> synchronized(state) {
                    if (_state === state) {
                        state.addLast(handler)
                        return handler
                    }
                }
                else -> {
                    if (invokeImmediately) handler.invoke((state as? CompletedExceptionally)?.cause)
                    return handler
                }
            }
        }
    }

    /**
     * Completes the job with [proposedUpdate] and runs its handlers; returns the final state.
     * Completing a job twice is an error.
     */
    open fun makeCompletingOnce(proposedUpdate: Any?): Any? {
        val finalState = if (proposedUpdate is Incomplete) IncompleteStateBox(proposedUpdate) else proposedUpdate
        while (true) {
            val state = _state
            check(state is Incomplete) { "Job $this is already complete, but is being completed with $proposedUpdate" }
            if (!b_3.compareAndSet(this, state, finalState)) continue
            val cause = (proposedUpdate as? CompletedExceptionally)?.cause
            when (state) {
                is JobSupportNode -> state.invoke(cause)
                is NodeList -> notifyHandlers(state, cause)
            }
            return finalState
        }
    }

    // runs every handler still in the list; the first failure is rethrown once all have run
    private fun notifyHandlers(list: NodeList, cause: Throwable?) {
        synchronized(list) {}
        var failure: Throwable? = null
        var node = list.nextNode
        while (node !== list) {
            if (node is JobSupportNode && !node.isRemoved) {
                try {
                    node.invoke(cause)
                } catch (e: Throwable) {
                    failure?.addSuppressed(e) ?: run { failure = e }
                }
            }
            node = node.nextNode
        }
        failure?.let { throw it }
    }

    override fun toString(): String = "${this::class.java.simpleName}{${_state}}@$hexAddress"

    companion object {
        @JvmField
        val b_3: AtomicReferenceFieldUpdater<JobSupport, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(JobSupport::class.java, Any::class.java, "_state")
    }
}

private object Empty : Incomplete {
    override val isActive: Boolean get() = true
    override val list: NodeList? get() = null
    override fun toString(): String = "Empty{Active}"
}

/** The state of an active job without handlers. */
@JvmField
val EMPTY_ACTIVE: Incomplete = Empty

/** What makeCompletingOnce returns while the job waits for its children before completing. */
@JvmField
val COMPLETING_WAITING_CHILDREN = Sentinel("COMPLETING_WAITING_CHILDREN")

// a final value that is itself Incomplete, boxed so the job does not look active
private class IncompleteStateBox(@JvmField val state: Incomplete)

/** The job's final value as given to makeCompletingOnce. */
fun Any?.unboxState(): Any? = (this as? IncompleteStateBox)?.state ?: this
