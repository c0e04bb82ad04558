package unnamed

/** Tracked on first open: whether the app runs on a tablet or a phone. */
class DeviceTypeEvent(isTablet: Boolean) :
    AnalyticsEvent("device_type", EventParams.of(ConfigPair("type", if (isTablet) "tablet" else "phone")))
