package unnamed

/**
 * The outcome of a purchase verification that the app observes: its status, the message to show,
 * and what the Play Developer API reported. A result made from a message alone is a failure.
 * The collectors call the status verifyStatus, the application status.
 */
class PurchaseResultState(
    var verificationStatus: VerificationStatus = VerificationStatus.VERIFY_START,
    var message: String = "",
    var paymentState: PaymentState = PaymentState.DEFAULT,
    var purchaseState: PurchaseState = PurchaseState.DEFAULT,
    var purchaseType: PurchaseType = PurchaseType.DEFAULT,
    var verificationMethod: VerifyMethod = VerifyMethod.VERIFY_BY_API,
) {
    constructor(message: String) : this(VerificationStatus.VERIFY_FAIL, message, verificationMethod = VerifyMethod.VERIFY_BY_TOKEN)

    var verifyStatus: VerificationStatus
        get() = verificationStatus
        set(value) {
            verificationStatus = value
        }

    val status: VerificationStatus get() = verificationStatus
}
