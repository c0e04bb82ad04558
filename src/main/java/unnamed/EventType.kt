package unnamed

/** What happened to an ad request or show, as its analytics event names it. */
enum class EventType {
    START, SUCCESS, FAIL, FAIL_BY_ID, FAIL_BY_INIT, FAIL_BY_IS_SHOW, FAIL_BY_THRESHOLD_NOW
}
