/*
 * Builds Handlers for a looper, making them asynchronous on request. On API 28 and up it calls
 * Handler.createAsync by reflection. Below that it uses the three-argument Handler constructor
 * with the async flag, falling back to a plain Handler if that constructor is missing. handlerInfo
 * holds a HandlerContext over an async main-looper handler, or null if building it throws.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.android.HandlerDispatcher

/**
 * Creates handlers for a looper, optionally asynchronous ones.
 */
object HandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * runCatching turns any failure, including reflection errors, into a null dispatcher instead
     * of failing object initialization.
     */
    private val handlerInfo: HandlerDispatcher? =
        runCatching { HandlerContext(createHandler(Looper.getMainLooper(), true), null, false) }.getOrNull()

    @JvmStatic
    @VisibleForTesting
    fun createHandler(looper: Looper, async: Boolean): Handler =
        if (!async) {
            Handler(looper)
        } else {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ->
                    Handler::class.java.getDeclaredMethod(
                        "createAsync",
                        Looper::class.java
                    ).invoke(null, looper) as Handler

                else -> try {
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    // The null callback and true flag make the handler's messages asynchronous.
                    constructor.newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        }
}
