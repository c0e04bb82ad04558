package unnamed

import co.solvaza.sonoscontroller.management.DeletRecordedFile
import co.solvaza.sonoscontroller.views.main.mymusic.mainmusic.MainMyMusicFragment

/** A recording was deleted: the playlist keeps the recordings left; a deleted current one is replaced by the first added. */
class DeleteRecordedFileObserver(private val fragment: MainMyMusicFragment) : (DeletRecordedFile) -> Unit {
    override fun invoke(event: DeletRecordedFile) {
        fragment.myRecordedFilesList = event.recordList
        fragment.recordAdapter.setItems(fragment.myRecordedFilesList.filter { it.isAdded })
        val current = fragment.currentRecordedFile
        if (!fragment.isMusicMode && current != null && fragment.myRecordedFilesList.none { it.file == current.file }) {
            MainMyMusicFragment.selectFirstRecord(fragment)
        }
    }
}
