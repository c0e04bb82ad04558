package unnamed

/** What the application asks of its ad manager: start it, and whether consent lets ads be requested. */
interface AdsController {
    fun init()
    fun canRequestAds(): Boolean
}
