package unnamed

/** The May direct store's name for the Terms link listener. */
typealias MayTermsRippleListener = TermsRippleListener
