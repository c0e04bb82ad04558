/*
 * Handles playlist updates for MainMyMusicFragment in two mirrored branches, one for music and one
 * for recordings. Each branch stores the posted list and shows only its added items. When nothing
 * is current in either mode, the branch switches to its own mode and selects its first item.
 */
package unnamed

import android.view.View
import co.solvaza.sonoscontroller.management.UpdatePlayList
import co.solvaza.sonoscontroller.views.main.mymusic.mainmusic.MainMyMusicFragment

/**
 * A list posted its songs or recordings: the playlist shows the added ones; with nothing current in
 * that mode, the first added one becomes current.
 */
class UpdatePlayListObserver(private val fragment: MainMyMusicFragment) : (UpdatePlayList) -> Unit {
    override fun invoke(event: UpdatePlayList) {
        if (event.isMusic) {
            // A null list in the event keeps the previously stored list, which is still filtered
            // and shown below.
            event.musicList?.let { fragment.myMusicList = it }
            fragment.musicAdapter.setItems(fragment.myMusicList.filter { it.isAdded })
            // Runs only when neither a song nor a recording is current, so an existing selection
            // is never replaced.
            if (fragment.currentMediaItem == null && fragment.currentRecordedFile == null) {
                fragment.isMusicMode = true
                MainMyMusicFragment.selectFirstMusic(fragment)
                // The mini controller appears only if a first song was actually selected, which
                // may not happen when no song is added.
                if (fragment.currentMediaItem != null) fragment.miniControllerView.visibility = View.VISIBLE
            }
        } else {
            event.recordList?.let { fragment.myRecordedFilesList = it }
            fragment.recordAdapter.setItems(fragment.myRecordedFilesList.filter { it.isAdded })
            if (fragment.currentMediaItem == null && fragment.currentRecordedFile == null) {
                fragment.isMusicMode = false
                MainMyMusicFragment.selectFirstRecord(fragment)
                // Same as the music branch: the controller is shown only when a recording became
                // current.
                if (fragment.currentRecordedFile != null) fragment.miniControllerView.visibility = View.VISIBLE
            }
        }
    }
}
