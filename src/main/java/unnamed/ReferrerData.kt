package unnamed

/** Where the Adjust tracking parameters are: a raw JSON resource mapping event names to Adjust event tokens. */
class ReferrerData(val trackingParams: Int)
