package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.internal.ChannelFlow as BufferedFlow

/**
 * [flow] collected in [context] into a channel of [capacity] that handles overflow as
 * [onBufferOverflow]; collectors read from the channel.
 */
@OptIn(InternalCoroutinesApi::class)
class ChannelFlow<T>(
    private val flow: Flow<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : BufferedFlow<T>(context, capacity, onBufferOverflow) {

    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): BufferedFlow<T> =
        ChannelFlow(flow, context, capacity, onBufferOverflow)

    override suspend fun collectTo(scope: ProducerScope<T>) = flow.collect { scope.send(it) }
}
