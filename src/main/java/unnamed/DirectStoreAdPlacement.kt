package unnamed

/** The direct store's open-ad show-result callback, which needs no result. */
object DirectStoreAdPlacement {
    val OPEN_AD: (Boolean) -> Unit = AdCallbacks.INSTANCE
}
