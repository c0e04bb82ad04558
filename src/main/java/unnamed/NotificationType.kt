package unnamed

/** What a payment notification is about; its tap action depends on it. */
enum class NotificationType {
    CONNECT,
    PRODUCT,
    PURCHASE,
    VERIFY,
    VERIFY_FAIL,
    TRIAL,
}
