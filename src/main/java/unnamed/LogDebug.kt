@file:JvmName("LogDebug")

package unnamed

import android.util.Log

/** Writes a debug line to the log; called both as logDebug(message) and as message.logDebug(). */
fun logDebug(message: String, tag: String = "SonosController") {
    Log.d(tag, message)
}

@JvmName("logDebugReceiver")
fun String.logDebug() = logDebug(this)
