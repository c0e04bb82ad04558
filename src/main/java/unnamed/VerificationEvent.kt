package unnamed

/** Analytics event: a purchase failed verification by the given method; googlePlayOrder tells whether its order id was Google Play's. */
class VerificationEvent(val method: VerifyMethod, val googlePlayOrder: Boolean) : AnalyticsEvent(
    "verify_purchase_fail",
    mapOf("method" to method.name, "gpa_order" to googlePlayOrder.toString())
)
