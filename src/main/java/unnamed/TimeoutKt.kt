/*
 * Runs a block with a deadline and returns null instead of throwing when the deadline passes.
 * withTimeoutOrNull creates a TimeoutCoroutine on the caller's continuation and hands it to
 * setupTimeout. setupTimeout schedules the timeout on the context's delay, starts the block
 * without dispatching, and then either returns its result at once or reports suspension. Only a
 * TimeoutCancellationException that belongs to this coroutine becomes null; every other exception
 * propagates.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Schedules the timeout of [timeoutCoroutine], starts [block] in it and returns its result,
 * [COROUTINE_SUSPENDED] while it is still running.
 */
fun <U, T : U> setupTimeout(
    timeoutCoroutine: TimeoutCoroutine<U, in T>,
    block: suspend CoroutineScope.() -> T
): Any? {
    // the timeout is disposed when the coroutine completes
    val handle = timeoutCoroutine.uCont.context.delay
        .invokeOnTimeout(timeoutCoroutine.time, timeoutCoroutine, timeoutCoroutine.context)
    // When the coroutine completes in any way, this disposes the scheduled timeout, so it cannot
    // fire afterwards.
    timeoutCoroutine.invokeOnCompletion(false, true, DisposeOnCompletion(handle))
    val result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(timeoutCoroutine, timeoutCoroutine)
    } catch (th: Throwable) {
        // An exception thrown synchronously while starting becomes an exceptional result and
        // follows the same completion path as a returned one.
        CompletedExceptionally(th)
    }
    val coroutineSuspended = COROUTINE_SUSPENDED
    if (result !== coroutineSuspended) {
        val state = timeoutCoroutine.makeCompletingOnce(result)
        // If children are still running, the caller suspends and receives the result later.
        if (state !== COMPLETING_WAITING_CHILDREN) {
            if (state !is CompletedExceptionally) {
                return state.unboxState()
            }
            val cause = state.cause
            // only the timeout of this coroutine itself is not rethrown here
            if (cause !is TimeoutCancellationException || cause.coroutine !== timeoutCoroutine) {
                throw cause
            }
            if (result is CompletedExceptionally) {
                throw result.cause
            }
            return result
        }
        return coroutineSuspended
    }
    return coroutineSuspended
}

suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
    // A time of zero or less returns null at once, without running the block; for example, 0 gives
    // null.
    if (timeMillis <= 0L) {
        return null
    }
    var coroutine: TimeoutCoroutine<T?, T?>? = null
    try {
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val timeoutCoroutine = TimeoutCoroutine<T?, T?>(timeMillis, uCont)
            coroutine = timeoutCoroutine
            setupTimeout(timeoutCoroutine, block)
        }
    } catch (e: TimeoutCancellationException) {
        // A timeout that belongs to an outer or different coroutine is rethrown, so only this
        // call's own timeout turns into null.
        if (e.coroutine !== coroutine) {
            throw e
        }
        return null
    }
}
