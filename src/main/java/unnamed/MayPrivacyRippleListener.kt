package unnamed

/** The May direct store's name for the Privacy link listener. */
typealias MayPrivacyRippleListener = PrivacyRippleListener
