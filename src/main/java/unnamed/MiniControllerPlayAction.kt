/*
 * Replays the current song or recording by finding it in its list and handing its index and entry
 * to the matching row play action. Songs are matched by item name and recordings by file name.
 */
package unnamed

import co.solvaza.sonoscontroller.views.main.mymusic.mainmusic.MainMyMusicFragment

/** The mini controller's play button: plays the current song or recording on the speaker. */
class MiniControllerPlayAction(private val fragment: MainMyMusicFragment) : () -> Unit {
    override fun invoke() {
        val music = fragment.currentMediaItem
        val record = fragment.currentRecordedFile
        if (fragment.isMusicMode && music != null) {
            val index = fragment.myMusicList.indexOfFirst { it.name == music.name }
            // A current item that is not in the list gives index -1, and then nothing happens.
            if (index >= 0) MusicPlayClickAction(fragment).invoke(index, fragment.myMusicList[index])
        } else if (!fragment.isMusicMode && record != null) {
            // Only the file's name is compared, so the first entry with that name is taken.
            val index = fragment.myRecordedFilesList.indexOfFirst { it.file.name == record.file.name }
            if (index >= 0) RecordPlayClickAction(fragment).invoke(index, fragment.myRecordedFilesList[index])
        }
    }
}
