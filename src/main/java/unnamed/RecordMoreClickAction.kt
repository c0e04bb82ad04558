package unnamed

import co.solvaza.sonoscontroller.management.RemoveRecordFromPlayList
import co.solvaza.sonoscontroller.objects.RecordedFile
import co.solvaza.sonoscontroller.views.main.mymusic.mainmusic.MainMyMusicFragment

/** The more button of a playlist recording: takes it off the playlist; if it was the current one, playback stops. */
class RecordMoreClickAction(private val fragment: MainMyMusicFragment) : (Int, RecordedFile) -> Unit {
    override fun invoke(position: Int, item: RecordedFile) {
        val wasCurrent = !fragment.isMusicMode && fragment.currentRecordedFile?.file == item.file
        item.isAdded = false
        item.isPlay = false
        fragment.recordAdapter.setItems(fragment.myRecordedFilesList.filter { it.isAdded })
        fragment.postRecordPlayList(fragment.myRecordedFilesList)
        if (wasCurrent) EventBus.post(RemoveRecordFromPlayList())
    }
}
