package unnamed

/** Posted on the bus when a remote config load has completed. */
data class ConfigLoadedEvent(val configUpdated: Boolean, val isRefresh: Boolean)
