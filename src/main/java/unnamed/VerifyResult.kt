package unnamed

/** The name the application's verification observer gives to [PurchaseResultState]. */
typealias VerifyResult = PurchaseResultState
