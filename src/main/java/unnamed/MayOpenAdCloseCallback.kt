package unnamed

/** The May direct store's name for the open ad's dismiss action. */
typealias MayOpenAdCloseCallback = AdDismissedAction
