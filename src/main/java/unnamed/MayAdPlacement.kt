package unnamed

/** The May direct store's open-ad show-result callback, which needs no result. */
object MayAdPlacement {
    val OPEN_AD: (Boolean) -> Unit = AdCallbacks.INSTANCE
}
