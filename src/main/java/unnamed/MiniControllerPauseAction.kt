package unnamed

/** The mini controller's pause button: MusicSelectionSync stops the current song or recording. */
typealias MiniControllerPauseAction = MusicSelectionSync
