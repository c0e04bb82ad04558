package unnamed

import co.solvaza.sonoscontroller.objects.RecordedFile
import co.solvaza.sonoscontroller.views.main.mymusic.MyMusicViewModel
import java.util.concurrent.Callable

/** Reads the recordings from the cache folder, newest first (run off the main thread). */
class RecordedFilesLoader(private val viewModel: MyMusicViewModel) : Callable<ArrayList<RecordedFile>> {
    override fun call(): ArrayList<RecordedFile> = viewModel.loadRecordedFiles()
}
