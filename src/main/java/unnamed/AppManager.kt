package unnamed

/** The store configuration the app shows now, and whether the user is premium. */
class AppManager(private val preferences: PrefsStore) {
    var storeConfig: String = RemoteConfigDefaults.storeConfigs.second.toString()
        private set

    /** Whether the latest purchase list held any purchase (set by PurchaseListCallback). */
    @JvmField var hasPurchase = false

    val isPremium: Boolean get() = preferences.isPremium()

    val isPro: Boolean get() = isPremium

    fun updateStoreConfig(config: String) {
        storeConfig = config
    }

    fun setCurrentStore(config: String) = updateStoreConfig(config)

    fun setStoreConfig(config: String) = updateStoreConfig(config)

    fun saveOnboardStoreConfig(config: String) = updateStoreConfig(config)
}
