package unnamed

import java.util.Locale

/** Analytics event of an ad's step, named like "ad_inter_start"; adId is sent when known. */
class AdEvent(adFormat: AdFormat, eventType: EventType, adId: String? = null) : AnalyticsEvent(
    "ad_" + adFormat.type + "_" + eventType.name.lowercase(Locale.ROOT),
    if (adId == null) emptyMap() else mapOf("ad_id" to adId)
) {
    /** The form Java callers use: the last argument is Kotlin's default-argument mask. */
    constructor(adFormat: AdFormat, eventType: EventType, adId: String?, mask: Int) :
        this(adFormat, eventType, if (mask and 4 != 0) null else adId)
}
