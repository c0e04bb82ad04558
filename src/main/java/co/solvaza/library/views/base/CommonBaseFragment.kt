/*
 * Injects library fragments from the app-wide ApplicationComponent on their first attach, inflates
 * layoutId without attaching it to the container, and hands a RootBinding of the root view to
 * onBindingCreated.
 */
package co.solvaza.library.views.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import co.solvaza.sonoscontroller.ApplicationComponent
import unnamed.BindingInitializer
import unnamed.ComponentProvider
import unnamed.RootBinding

/** The library's fragments: injected on attach, their layout inflated and its binding handed to onBindingCreated. */
abstract class CommonBaseFragment : Fragment(), BindingInitializer {
    private var baseInjected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag stops a second inject when the fragment is re-attached, and ComponentProvider
        // fragments are skipped because they inject themselves.
        if (!baseInjected && this !is ComponentProvider) {
            baseInjected = true
            ((requireActivity().application as ComponentProvider).generatedComponent() as ApplicationComponent).inject(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindingCreated(RootBinding(view), savedInstanceState)
    }

    open fun clearViewCache() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, once the view is torn down, so subclasses can drop anything they kept
        // from the old view tree.
        clearViewCache()
    }
}
