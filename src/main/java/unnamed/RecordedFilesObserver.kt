package unnamed

import co.solvaza.sonoscontroller.objects.RecordedFile
import co.solvaza.sonoscontroller.views.main.mymusic.MyMusicViewModel

/** Hands the loaded recordings to the view model, then runs onLoaded. */
class RecordedFilesObserver(
    private val viewModel: MyMusicViewModel,
    private val onLoaded: () -> Unit
) : (ArrayList<RecordedFile>) -> Unit {
    override fun invoke(files: ArrayList<RecordedFile>) {
        viewModel.recordedFiles = files
        onLoaded()
    }
}
