package unnamed

import co.solvaza.sonoscontroller.views.main.mymusic.mainmusic.MainMyMusicFragment

/** Injects a MainMyMusicFragment (as Hilt's generated component does). */
interface MainMyMusicFragmentInjector {
    fun injectMainMyMusicFragment(target: MainMyMusicFragment)
}
