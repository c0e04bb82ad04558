/*
 * Clears the application's dialog reference on dismissal, so the application no longer holds the
 * closed dialog.
 */
package unnamed

import android.content.DialogInterface
import co.solvaza.library.views.BaseApplication

/** Forgets the update dialog once dismissed. */
class DialogDismissListener(private val application: BaseApplication) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        application.dialog = null
    }
}
