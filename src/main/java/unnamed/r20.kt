package unnamed

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine started as a child of [parentContext]'s job; when not [active] it waits for start(),
 * which runs [X] first.
 */
@OptIn(InternalCoroutinesApi::class)
abstract class r20<T>(parentContext: CoroutineContext, active: Boolean) :
    AbstractCoroutine<T>(parentContext, true, active) {

    override fun onStart() = X()

    /** Runs when a coroutine created inactive is started. */
    open fun X() {}
}
