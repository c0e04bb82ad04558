package unnamed

/** What an acknowledgement request names: the purchase token. */
class AcknowledgeParams {
    var purchaseToken: String? = null
}
