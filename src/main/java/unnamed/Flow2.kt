package unnamed

import kotlinx.coroutines.flow.StateFlow

/** A state flow: it always holds one value and conflates the rest, so little buffering suits it. */
interface Flow2<out T> : StateFlow<T>
