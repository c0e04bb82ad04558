/*
 * Exercises small coroutine building blocks on their own: a safe flow, buffer fusion for state
 * flows, timeouts, completion handlers on a job, a lazily started coroutine, a fixed-context
 * scope, a one-shot consensus and a waiter holder. Most tests run inside runBlocking so suspending
 * helpers can be called directly. The job and consensus tests drive their objects from plain calls
 * and threads.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.FutureTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CoroutineFragmentsTest {

    /** A flow built on AbstractFlow hands its block's values to the collector, from the collector's context only. */
    @Test
    fun safeFlowEmitsOnlyFromTheCollectingContext() = runBlocking {
        assertEquals(listOf(1, 2), SafeFlow<Int> { emit(1); emit(2) }.toList())
        try {
            // Emitting from Dispatchers.Default while collection runs in runBlocking's context
            // breaks the flow's context rule, so collect throws.
            SafeFlow<Int> { withContext(Dispatchers.Default) { emit(1) } }.collect {}
            fail()
        } catch (e: IllegalStateException) {
            assertTrue(e.message!!.startsWith("Flow invariant is violated"))
        }
    }

    /** buffer() keeps a state flow as it is for the pairs it already behaves like, else buffers it in a channel. */
    @Test
    fun bufferWrapsAStateFlowOnlyWhenItChangesSomething() = runBlocking {
        val state = object : StateFlow<Int> by MutableStateFlow(7) {}
        // Capacity 1 with DROP_OLDEST and capacity 0 with SUSPEND, both on an empty context, give
        // back the very same object.
        assertSame(state, ChannelFlows.buffer(state, EmptyCoroutineContext, 1, BufferOverflow.DROP_OLDEST))
        assertSame(state, ChannelFlows.buffer(state, EmptyCoroutineContext, 0, BufferOverflow.SUSPEND))
        // A new dispatcher and a capacity of 10 change behaviour, so a channel flow is built, and
        // it still yields the current value 7.
        val buffered = ChannelFlows.buffer(state, Dispatchers.Default, 10, BufferOverflow.SUSPEND)
        assertTrue(buffered is ChannelFlow<*>)
        assertEquals(7, buffered.first())
    }

    /** withTimeoutOrNull gives the block's value, null when time runs out, and lets the block's own failure through. */
    @Test
    fun withTimeoutOrNullReturnsValueOrNull() = runBlocking {
        assertEquals(2, withTimeoutOrNull(5_000) { 2 })
        assertEquals(3, withTimeoutOrNull(5_000) { delay(1); 3 })
        assertNull(withTimeoutOrNull(50) { delay(10_000); 1 })
        // A zero timeout returns null without entering the block; running the block would have
        // thrown from fail().
        assertNull(withTimeoutOrNull(0) { fail(); 1 })
        var childDone = false
        // The result 4 is returned only after the launched child finishes, so childDone is already
        // true.
        assertEquals(4, withTimeoutOrNull(5_000) { launch { delay(20); childDone = true }; 4 })
        assertTrue(childDone)
        try {
            // An exception from the block itself is rethrown, not turned into null.
            withTimeoutOrNull(5_000) { delay(1); throw IOException("x") }
            fail()
        } catch (e: IOException) {
            assertEquals("x", e.message)
        }
    }

    /** A disposed completion handler leaves its job, alone or from a list, and does not run at completion. */
    @Test
    fun disposedHandlersDoNotRun() {
        val ran = mutableListOf<String>()
        fun node(name: String) = object : JobSupportNode() {
            override fun invoke(cause: Throwable?) {
                ran += name
            }
        }
        val job = JobSupport()
        // Disposing the only handler puts the job back in its empty active state.
        job.invokeOnCompletion(false, true, node("a")).dispose()
        assertSame(EMPTY_ACTIVE, job.state)
        job.invokeOnCompletion(false, true, node("b"))
        val c = job.invokeOnCompletion(false, true, node("c"))
        job.invokeOnCompletion(false, true, node("d"))
        // c sits between b and d. The repeated dispose has no further effect, and only b and d run
        // at completion.
        c.dispose()
        c.dispose()
        val task = FutureTask {}
        // At completion this handler disposes the FutureDisposable, which cancels the task.
        job.invokeOnCompletion(false, true, DisposeOnCompletion(FutureDisposable(task)))
        assertEquals("done", job.makeCompletingOnce("done"))
        assertEquals(listOf("b", "d"), ran)
        assertTrue(task.isCancelled)
        // A handler added after completion runs at once, within this call.
        job.invokeOnCompletion(false, true, node("late"))
        assertEquals(listOf("b", "d", "late"), ran)
        try {
            job.makeCompletingOnce("again")
            fail()
        } catch (expected: IllegalStateException) {
        }
    }

    /** A lazy coroutine runs its block only once started; a dispatcher failure at start fails it and reaches the starter. */
    @Test
    fun lazyCoroutineRunsOnStart() = runBlocking {
        var ran = false
        val coroutine = LazyStartCoroutine<Unit>(coroutineContext, block { ran = true })
        // The pause gives a started block time to run, showing that the lazy one has not.
        delay(10)
        assertFalse(ran)
        coroutine.start()
        coroutine.join()
        assertTrue(ran)

        val failing = object : CoroutineDispatcher() {
            override fun dispatch(context: CoroutineContext, block: Runnable) = throw IOException("no thread")
        }
        val broken = LazyStartCoroutine<Unit>(failing, block { fail() })
        try {
            // Starting dispatches through the throwing dispatcher. The IOException reaches the
            // caller of start, and the coroutine ends cancelled.
            broken.start()
            fail()
        } catch (e: IOException) {
            assertTrue(broken.isCancelled)
        }
    }

    /**
     * On the JVM a suspend lambda with a receiver is also a function of the receiver and a
     * Continuation; the unchecked cast exposes that form for LazyStartCoroutine.
     */
    @Suppress("UNCHECKED_CAST")
    private fun block(body: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) =
        body as (kotlinx.coroutines.CoroutineScope, Continuation<Unit>) -> Any?

    /** A ContextScope launches into the context it was given. */
    @Test
    fun contextScopeKeepsItsContext() = runBlocking {
        val context = Dispatchers.Unconfined + kotlinx.coroutines.CoroutineName("fixed")
        val scope = ContextScope(context)
        assertSame(context, scope.coroutineContext)
        var name: String? = null
        // Unconfined runs the launched block in the caller's thread until it suspends, and join
        // waits for it either way.
        scope.launch { name = coroutineContext[kotlinx.coroutines.CoroutineName]?.name }.join()
        assertEquals("fixed", name)
        assertEquals("CoroutineScope(coroutineContext=$context)", scope.toString())
    }

    /** Racing proposals settle on one decision, and every caller is told that decision. */
    @Test
    fun consensusDecidesOnce() {
        val decided = java.util.Collections.synchronizedList(mutableListOf<Any?>())
        val start = CountDownLatch(1)
        val op = object : Consensus<String>() {
            override fun propose(affected: String): Any = affected + Thread.currentThread().name
            override fun onDecided(affected: String, decision: Any?) {
                decided += decision
            }
        }
        val results = arrayOfNulls<Any>(4)
        // Each thread waits on the latch, so all four call perform together. The proposals differ
        // because each includes the thread name.
        val threads = (0 until 4).map { i -> Thread({ start.await(); results[i] = op.perform("x") }, "t$i") }
        threads.forEach { it.start() }
        start.countDown()
        threads.forEach { it.join() }
        // A single result across all four threads means only one proposal won.
        assertEquals(1, results.toSet().size)
        // onDecided is called once per caller, each time with the winning decision.
        assertEquals(List(4) { results[0] }, decided)
    }

    @Test
    fun waiterHolderNamesItsWaiter() {
        val waiter = object : Waiter {
            override fun toString() = "w"
        }
        assertEquals("WaiterEB(w)", WaiterHolder(waiter).toString())
    }
}
