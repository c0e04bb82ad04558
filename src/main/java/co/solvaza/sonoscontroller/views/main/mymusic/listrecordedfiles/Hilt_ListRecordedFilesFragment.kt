/*
 * Keeps BaseFragment's generic binding type VB while injecting the fragment once from the
 * application's ApplicationComponent, and takes its view-model factory from
 * ViewModelFactoryHelper.
 */
package co.solvaza.sonoscontroller.views.main.mymusic.listrecordedfiles

import android.content.Context
import co.solvaza.sonoscontroller.ApplicationComponent
import androidx.databinding.ViewDataBinding
import co.solvaza.sonoscontroller.base.BaseFragment
import androidx.lifecycle.ViewModelProvider
import unnamed.ComponentProvider
import unnamed.ViewModelFactoryHelper

/** What Hilt generates for ListRecordedFilesFragment: injection through the app-wide component on the first attach. */
abstract class Hilt_ListRecordedFilesFragment<VB : ViewDataBinding> : BaseFragment<VB>(), ComponentProvider {
    private var injected = false

    override fun generatedComponent(): Any = (requireActivity().application as ComponentProvider).generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // super.onAttach has already run BaseFragment's check, which skips injection for a
        // ComponentProvider like this class, so the inject below happens exactly once.
        if (!injected) {
            injected = true
            (generatedComponent() as ApplicationComponent).inject(this)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        ViewModelFactoryHelper.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
