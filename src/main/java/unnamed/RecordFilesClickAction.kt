package unnamed

import android.view.View
import co.solvaza.sonoscontroller.management.GoRecordedFiles

/** The "recordings" row: opens the list of recordings. */
object RecordFilesClickAction : View.OnClickListener {
    override fun onClick(view: View?) {
        EventBus.post(GoRecordedFiles())
    }
}
