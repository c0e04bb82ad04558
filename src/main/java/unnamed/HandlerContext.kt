package unnamed

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * The dispatcher that runs coroutines on [handler]'s thread, named [name]; with [invokeImmediately]
 * it runs them at once when already on that thread.
 */
fun HandlerContext(handler: Handler, name: String?, invokeImmediately: Boolean): HandlerDispatcher =
    handler.asCoroutineDispatcher(name).let { if (invokeImmediately) it.immediate else it }
