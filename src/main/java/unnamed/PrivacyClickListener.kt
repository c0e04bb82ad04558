package unnamed

/** The onboarding and settings stores' name for the Privacy link listener. */
typealias PrivacyClickListener = PrivacyRippleListener
