package unnamed

import co.solvaza.library.objects.MyPair

/** The remote-config entries every app fetches besides its own, with their defaults. */
object RemoteConfigKeys {
    @JvmField
    val KEY_DEFAULT_CONFIG = MyPair<String, Any?>("default_config", "{}")

    /** Empty: no update is asked for. */
    @JvmField
    val KEY_FORCE_UPDATE = MyPair<String, Any?>("force_update", "")

    @JvmField
    val KEY_GLOBAL_CONFIG = MyPair<String, Any?>("user_segment", "")

    @JvmField
    val KEY_COMMON_CONFIG = MyPair<String, Any?>("revenue_factor", 1.0)

    @JvmField
    val KEY_EXTRA_CONFIG = MyPair<String, Any?>("extra_params", "")

    @JvmField
    val userSegment = KEY_GLOBAL_CONFIG

    @JvmField
    val factor = KEY_COMMON_CONFIG

    @JvmField
    val extraParams = KEY_EXTRA_CONFIG
}
