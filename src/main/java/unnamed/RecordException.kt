package unnamed

import android.util.Log

/** Records a non-fatal error for the crash reports (here: logcat). */
fun recordException(throwable: Throwable) {
    Log.e("CrashReport", throwable.message ?: throwable.toString(), throwable)
}
