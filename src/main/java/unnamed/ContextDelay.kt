package unnamed

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

// timeouts of contexts whose dispatcher keeps no time run on one daemon thread
@OptIn(InternalCoroutinesApi::class)
private val timer: Delay by lazy {
    Executors.newSingleThreadScheduledExecutor { Thread(it, "timeouts").apply { isDaemon = true } }
        .asCoroutineDispatcher() as Delay
}

/** What schedules timeouts for this context: its dispatcher when that keeps time, else a timer thread. */
@OptIn(InternalCoroutinesApi::class)
val CoroutineContext.delay: Delay
    get() = get(ContinuationInterceptor) as? Delay ?: timer
