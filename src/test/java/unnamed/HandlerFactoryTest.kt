/*
 * Checks that the handler factory's async flag decides whether the messages it sends are marked
 * asynchronous.
 */
package unnamed

import android.os.Looper
import android.os.Message
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HandlerFactoryTest {
    /** An async handler marks the messages it sends asynchronous; a plain one does not. */
    @Test
    fun asyncHandlerSendsAsynchronousMessages() {
        fun sentAsync(async: Boolean): Boolean {
            val message = Message.obtain()
            // The long delay keeps the message queued and unhandled while its flag is read.
            HandlerFactory.createHandler(Looper.getMainLooper(), async).sendMessageDelayed(message, 60_000)
            return message.isAsynchronous
        }
        assertTrue(sentAsync(true))
        assertFalse(sentAsync(false))
    }
}
