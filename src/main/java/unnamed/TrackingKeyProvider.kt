package unnamed

/** A screen that keeps its bus subscriptions under its own tracking key. */
interface TrackingKeyProvider : EventSubscriber {
    fun getTrackingKey(): Int

    override val subscriberId: Int get() = getTrackingKey()
}
