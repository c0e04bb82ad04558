package unnamed

/** An application-wide event that the visible screen handles. */
data class AppEvent(val type: CheckEvent)
