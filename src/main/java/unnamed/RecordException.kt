package unnamed

/** Records a non-fatal error for the crash reports. */
fun recordException(throwable: Throwable) {
    AppHelper.recordException(throwable)
}
