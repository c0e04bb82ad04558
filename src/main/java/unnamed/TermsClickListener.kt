package unnamed

/** The onboarding and settings stores' name for the Terms link listener. */
typealias TermsClickListener = TermsRippleListener
