package unnamed

/** Something that subscribes to the bus under its own id. */
interface EventSubscriber {
    val subscriberId: Int
}
