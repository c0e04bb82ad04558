@file:JvmName("MusicCastLimit")

package unnamed

import co.solvaza.sonoscontroller.views.main.mymusic.mainmusic.MainMyMusicFragment

/**
 * The daily music-cast quota, as MyMusicPlaybackAction applies it: a free user casting a song to a
 * speaker uses one; past the limit the direct store opens instead and false is returned.
 */
fun musicCastAllowed(fragment: MainMyMusicFragment): Boolean {
    if (fragment.isMusicMode && !fragment.appManager.isPremium && fragment.deviceManager.currentDevice != null &&
        !fragment.quotaManager.isAllowed("daily_limit_music_cast")
    ) {
        LimitDialogs.show(fragment.requireActivity(), fragment.eventTrackingManager, MediaType.Music, false)
        return false
    }
    return true
}
