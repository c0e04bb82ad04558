package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** A cold flow whose [block] emits into each collector in turn. */
class SafeFlow<T>(@JvmField val block: suspend FlowCollector<T>.() -> Unit) : AbstractFlow<T>()
