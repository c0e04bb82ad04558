package unnamed

/** Extra parameters a screen adds to its banner's analytics events. */
class BannerTrackingInfo(val extraInfo: Map<String, String> = emptyMap())
