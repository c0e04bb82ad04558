package unnamed

/** Analytics event of an ad that failed to load or show, named like "ad_inter_load_error". */
class AdLoadErrorEvent(
    placement: String? = null,
    adFormat: AdFormat,
    errorMessage: String,
    adId: String
) : AnalyticsEvent(
    "ad_" + adFormat.type + "_load_error",
    listOfNotNull(
        "error_message" to errorMessage, "ad_id" to adId, placement?.let { "placement" to it }
    ).toMap()
) {
    /** The form Java callers use: the last argument is Kotlin's default-argument mask. */
    constructor(placement: String?, adFormat: AdFormat, errorMessage: String, adId: String, mask: Int) :
        this(if (mask and 1 != 0) null else placement, adFormat, errorMessage, adId)
}
