package unnamed

import co.solvaza.sonoscontroller.objects.RecordedFile
import co.solvaza.sonoscontroller.views.main.MainActivity
import java.io.File

/** A recording was saved: the recordings are read again and handed to the open sheets. */
class RecordDoneCallback(val activity: MainActivity) : (File?) -> Unit {
    override fun invoke(file: File?) {
        activity.runOnUiThread {
            activity.recordedFiles = activity.mainViewModel.getRecordedFiles()
            @Suppress("UNCHECKED_CAST")
            activity.recorderFragment?.setFiles(activity.recordedFiles.clone() as ArrayList<RecordedFile>)
            @Suppress("UNCHECKED_CAST")
            activity.liveMicroFragment?.setRecordedFiles(activity.recordedFiles.clone() as ArrayList<RecordedFile>)
        }
    }
}
