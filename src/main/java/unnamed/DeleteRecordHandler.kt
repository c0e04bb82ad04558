package unnamed

import co.solvaza.sonoscontroller.management.DeletRecordedFile
import co.solvaza.sonoscontroller.views.main.mymusic.MyMusicFragment

/** A recording was deleted: the view model keeps the list that is left. */
class DeleteRecordHandler(private val fragment: MyMusicFragment) : (DeletRecordedFile) -> Unit {
    override fun invoke(event: DeletRecordedFile) {
        fragment.viewModel.recordedFiles = event.recordList
    }
}
