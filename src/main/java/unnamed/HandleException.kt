package unnamed

/** Reports an exception that the caller has caught and carries on from. */
fun Throwable.handleException() = AppHelper.logException(this)
