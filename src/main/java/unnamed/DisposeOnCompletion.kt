package unnamed

import kotlinx.coroutines.DisposableHandle

/** A completion handler that disposes [handle] (a timeout, say) when the job completes. */
class DisposeOnCompletion(private val handle: DisposableHandle) : JobSupportNode() {
    override fun invoke(cause: Throwable?) = handle.dispose()
}
