package unnamed

/** A direct store was opened at the app's launch, from the given source. */
class DirectStoreLaunchEvent(source: String) : BaseEvent("DirectStore_Launch", mapOf("source" to source))
