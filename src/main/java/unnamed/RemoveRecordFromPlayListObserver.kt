/*
 * Resets the recordings screen when a recording leaves the playlist, unless the screen is in music
 * mode.
 */
package unnamed

import android.view.View
import co.solvaza.sonoscontroller.management.RemoveRecordFromPlayList
import co.solvaza.sonoscontroller.views.main.mymusic.mainmusic.MainMyMusicFragment

/** The current recording left the playlist: the first added recording becomes current, stopped. */
class RemoveRecordFromPlayListObserver(private val fragment: MainMyMusicFragment) : (RemoveRecordFromPlayList) -> Unit {
    override fun invoke(event: RemoveRecordFromPlayList) {
        if (fragment.isMusicMode) return
        MainMyMusicFragment.selectFirstRecord(fragment)
        fragment.myRecordedFilesList.forEach { it.isPlay = false }
        // Rows lose their playing mark first, so the list handed on, which holds only added
        // recordings, shows none as playing.
        fragment.recordAdapter.setItems(fragment.myRecordedFilesList.filter { it.isAdded })
        fragment.miniControllerView.setPlaying(false)
        if (fragment.currentRecordedFile != null) fragment.miniControllerView.visibility = View.VISIBLE
    }
}
