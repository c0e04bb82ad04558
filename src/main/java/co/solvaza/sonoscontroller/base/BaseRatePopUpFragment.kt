/*
 * Runs dialog fragments on their own layout: layoutId is inflated without being attached, its root
 * is wrapped in a RootBinding for onBindingCreated, and the window is sized on start.
 */
package co.solvaza.sonoscontroller.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import unnamed.BindingInitializer
import unnamed.RootBinding

/** A popup dialog over its layout; fullScreen makes it fill the screen. */
abstract class BaseRatePopUpFragment(private val fullScreen: Boolean) : DialogFragment(), BindingInitializer {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindingCreated(RootBinding(view), savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Sized after super.onStart, which shows the dialog and gives it its window; dialog is
        // null when the fragment is not shown as a dialog, and then nothing happens.
        if (fullScreen) dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {}
}
