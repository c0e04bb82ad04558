/*
 * Stops Back from dismissing the loading dialog by reporting that key as handled.
 */
package unnamed

import android.content.DialogInterface
import android.view.KeyEvent
import co.solvaza.sonoscontroller.customViews.loadingdialog.LoadingDialogFragment

/** Keeps the loading dialog up: Back is swallowed. */
class LoadingDialogKeyListener(private val fragment: LoadingDialogFragment) : DialogInterface.OnKeyListener {
    /**
     * Other keys return false, so the dialog's default handling still sees them.
     */
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean = keyCode == KeyEvent.KEYCODE_BACK
}
