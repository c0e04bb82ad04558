package unnamed

/** The direct store's name for the open ad's dismiss action. */
typealias OpenAdCloseCallback = AdDismissedAction
