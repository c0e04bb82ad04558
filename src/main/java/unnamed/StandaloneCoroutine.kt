package unnamed

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine started as a child of [parentContext]'s job; when not [active] it waits for start(),
 * which runs [onLazyStart] first.
 */
@OptIn(InternalCoroutinesApi::class)
abstract class StandaloneCoroutine<T>(parentContext: CoroutineContext, active: Boolean) :
    AbstractCoroutine<T>(parentContext, true, active) {

    override fun onStart() = onLazyStart()

    /** Runs when a coroutine created inactive is started. */
    open fun onLazyStart() {}
}
