package unnamed

import co.solvaza.sonoscontroller.management.SetupBannerAds
import co.solvaza.sonoscontroller.views.main.mymusic.mainmusic.MainMyMusicFragment

/** Banners are asked to load again (e.g. after consent or a purchase). */
class SetupBannerAdsObserver(private val fragment: MainMyMusicFragment) : (SetupBannerAds) -> Unit {
    override fun invoke(event: SetupBannerAds) {
        fragment.setupAds()
    }
}
