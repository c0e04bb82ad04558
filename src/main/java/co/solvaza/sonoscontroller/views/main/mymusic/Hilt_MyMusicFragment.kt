/*
 * Injects this bottom sheet from the application's ApplicationComponent on the first onAttach
 * only, and gets its view-model factory from ViewModelFactoryHelper, passing itself and the
 * default factory from super.
 */
package co.solvaza.sonoscontroller.views.main.mymusic

import android.content.Context
import co.solvaza.sonoscontroller.ApplicationComponent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.lifecycle.ViewModelProvider
import unnamed.ComponentProvider
import unnamed.ViewModelFactoryHelper

/** What Hilt generates for MyMusicFragment: injection through the app-wide component on the first attach. */
abstract class Hilt_MyMusicFragment : BottomSheetDialogFragment(), ComponentProvider {
    private var injected = false

    override fun generatedComponent(): Any = (requireActivity().application as ComponentProvider).generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Later attaches, for instance after the fragment is added again, skip this block, so the
        // fields are not set a second time.
        if (!injected) {
            injected = true
            (generatedComponent() as ApplicationComponent).inject(this)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        ViewModelFactoryHelper.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
