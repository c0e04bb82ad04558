package co.solvaza.sonoscontroller.base

import androidx.fragment.app.DialogFragment

/** A dialog fragment that drops its cached views with its view. */
abstract class BaseDialogFragment : DialogFragment() {
    open fun clearViews() {}

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
