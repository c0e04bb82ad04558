package unnamed

/** Where a direct store is opened from; its name travels in the store's "DSScreenType" extra. */
enum class MediaType {
    Recorder,
    LiveMicro,
    Music,
    Connection,
    First,
    Button
}
