package unnamed

/** A direct store was closed: the condition that opened it, with the caller's extra parameters. */
class DirectStoreCloseEvent(condition: String, extraInfo: Map<String, String>) :
    BaseEvent("DirectStore_Close", mapOf("condition" to condition) + extraInfo)
