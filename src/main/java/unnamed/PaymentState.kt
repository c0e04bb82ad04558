package unnamed

/** A subscription's payment state as the Play Developer API reports it; unknown codes give DEFAULT. */
enum class PaymentState(val value: Int) {
    DEFAULT(-1),
    PAYMENT_PENDING(0),
    PAYMENT_RECEIVED(1),
    FREE_TRIAL(2),
    PENDING_DEFERRED(3);

    companion object {
        fun fromValue(value: Int): PaymentState = values().firstOrNull { it.value == value } ?: DEFAULT
    }
}
