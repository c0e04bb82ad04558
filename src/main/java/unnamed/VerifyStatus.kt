package unnamed

/** The name the purchase collectors give to [VerificationStatus]. */
typealias VerifyStatus = VerificationStatus
