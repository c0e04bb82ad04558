/*
 * Used as a callback, it gives the main activity's recorder fragment a cloned list of recorded
 * files, and does nothing when there is no fragment.
 */
package unnamed

import co.solvaza.sonoscontroller.objects.RecordedFile
import co.solvaza.sonoscontroller.views.main.MainActivity

class RecorderRefresher(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        val fragment = activity.recorderFragment ?: return
        @Suppress("UNCHECKED_CAST")
        val list = activity.recordedFiles.clone() as MutableList<RecordedFile>
        fragment.setFiles(list)
    }
}
