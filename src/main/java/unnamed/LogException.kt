package unnamed

/** Logs a caught exception through the app's logger. */
fun Throwable.logException() = AppHelper.logException(this)
