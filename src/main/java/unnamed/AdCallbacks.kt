package unnamed

/** The show-result callback of an open ad whose caller doesn't need the result. */
class AdCallbacks private constructor() : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {}

    companion object {
        @JvmField
        val INSTANCE = AdCallbacks()
    }
}
