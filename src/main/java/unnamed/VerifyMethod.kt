package unnamed

/** How a purchase was verified: by its signed token (v1) or by the Play Developer API (v2). */
enum class VerifyMethod {
    VERIFY_BY_TOKEN,
    VERIFY_BY_API,
}
