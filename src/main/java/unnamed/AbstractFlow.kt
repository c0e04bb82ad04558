/*
 * Collects a flow by running its block against a SafeCollector that wraps the downstream collector
 * together with the caller's coroutine context.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

abstract class AbstractFlow<T> : Flow<T> {

    final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            // the flow's block is run on the safe collector
            (this as SafeFlow<T>).block.invoke(safeCollector)
        } finally {
            // Runs in finally, so the release also happens when the block throws.
            safeCollector.releaseIntercepted()
        }
    }
}
