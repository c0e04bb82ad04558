package unnamed

import android.util.Log

/** Leaves a breadcrumb for the crash reports (here: logcat). */
fun logBreadcrumb(key: String, message: String) {
    Log.i("CrashReport", "$key: $message")
}
