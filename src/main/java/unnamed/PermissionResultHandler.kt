package unnamed

/** Hears whether the notification permission asked for at start-up was granted. */
object PermissionResultHandler : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) = AppHelper.log("Notification permission granted: $granted")
}
