package unnamed

import java.util.concurrent.CancellationException

/** Thrown in a block that withTimeoutOrNull cancelled; [coroutine] is the one whose time ran out. */
class TimeoutCancellationException(message: String, @JvmField val coroutine: JobSupport?) : CancellationException(message)
