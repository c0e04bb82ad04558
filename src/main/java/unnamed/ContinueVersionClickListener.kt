package unnamed

/** Another of the stores' names for the exit listener. */
typealias ContinueVersionClickListener = ExitClickListener
