/*
 * Shows a two-button AlertDialog and reports the choice through onChosen, which show sets before
 * the dialog is added to the fragment manager under the class's simple name.
 */
package co.solvaza.sonoscontroller.views.main.mymusic.listrecordedfiles

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import co.solvaza.sonoscontroller.R

/** Asks whether to delete a recording; onChosen gets true for Delete, false for Cancel. */
class ChooseDeleteDialog : DialogFragment() {
    var onChosen: (Boolean) -> Unit = {}

    /**
     * Closing the dialog with the back button or a tap outside triggers neither button, so
     * onChosen is not called at all.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.delete_recording_question)
            .setPositiveButton(R.string.delete) { _, _ -> onChosen(true) }
            .setNegativeButton(R.string.cancel) { _, _ -> onChosen(false) }
            .create()

    companion object {
        fun show(context: Context, fragmentManager: FragmentManager, onChosen: (Boolean) -> Unit) {
            val dialog = ChooseDeleteDialog()
            dialog.onChosen = onChosen
            dialog.show(fragmentManager, ChooseDeleteDialog::class.java.simpleName)
        }
    }
}
