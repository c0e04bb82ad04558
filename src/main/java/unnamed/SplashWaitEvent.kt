package unnamed

/** How long the splash waited, and whether it gave up at its time limit. */
class SplashWaitEvent(waitingTime: String, timerExpired: Boolean) :
    AnalyticsEvent("splash_wait", EventParams.of(ConfigPair("waiting_time", waitingTime), ConfigPair("timer_expired", timerExpired.toString())))
