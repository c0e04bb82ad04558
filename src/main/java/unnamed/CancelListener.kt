/*
 * Cancelling sets the application's dialog field to null, dropping the application's reference to
 * that dialog.
 */
package unnamed

import android.content.DialogInterface
import co.solvaza.library.views.BaseApplication

/** Forgets the update dialog once cancelled. */
class CancelListener(private val application: BaseApplication) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        application.dialog = null
    }
}
