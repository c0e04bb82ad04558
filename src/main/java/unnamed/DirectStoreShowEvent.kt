package unnamed

/** A direct store was shown: the condition that opened it, with the caller's extra parameters. */
class DirectStoreShowEvent(condition: String, extraInfo: Map<String, String>) :
    BaseEvent("DirectStore_Show", mapOf("condition" to condition) + extraInfo)
