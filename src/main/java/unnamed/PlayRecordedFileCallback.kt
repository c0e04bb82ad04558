package unnamed

import co.solvaza.sonoscontroller.objects.RecordedFile
import co.solvaza.sonoscontroller.views.main.MainActivity

/** Answer of Checks.checkUri for MainActivity.openRecordedFile: a readable file is played, then action runs. */
class PlayRecordedFileCallback(
    val activity: MainActivity,
    val index: Int,
    val file: RecordedFile,
    val action: () -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(readable: Boolean) {
        if (readable) {
            MainActivity.selectPlayingItem(activity, index)
            action()
        }
    }
}
