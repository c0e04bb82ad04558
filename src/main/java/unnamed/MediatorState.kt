package unnamed

/** How far start-up has got: remote config loaded, and start-up finished. */
data class MediatorState(val isLoaded: Boolean = false, val isFinished: Boolean = false)
