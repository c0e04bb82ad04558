package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

/**
 * The collector a flow's block emits into: each value must come from the context the flow is
 * collected in (its Job aside, which scoped builders inside the block replace) and goes on to
 * [collector]; once released it takes no more.
 */
class SafeCollector<T>(collector: FlowCollector<T>, private val collectContext: CoroutineContext) : FlowCollector<T> {

    @Volatile
    private var collector: FlowCollector<T>? = collector

    override suspend fun emit(value: T) {
        val downstream = checkNotNull(collector) { "Flow invariant is violated: emission after the collection finished" }
        val emitContext = currentCoroutineContext()
        val sameContext = emitContext.minusKey(Job) == collectContext.minusKey(Job)
        check(sameContext) {
            "Flow invariant is violated: flow was collected in $collectContext, but emission happened in $emitContext"
        }
        downstream.emit(value)
    }

    /** Ends the collection: lets go of the downstream collector. */
    fun releaseIntercepted() {
        collector = null
    }
}
