package unnamed

/** Extra parameters that remote config hands to the app. */
class ParamsHolder {
    @JvmField
    val params: MutableMap<Any?, Any?> = HashMap()

    companion object {
        @JvmField
        var instance: ParamsHolder? = ParamsHolder()
    }
}
