/*
 * Hosts the onboarding container layout with no binding logic of its own, so all it shows comes
 * from the layout returned by getLayoutId.
 */
package co.solvaza.sonoscontroller.views.onboarding.onboard

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import co.solvaza.library.views.base.CommonBaseFragment
import co.solvaza.sonoscontroller.R

class OnBoardContainerFragment : CommonBaseFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {}

    override fun getLayoutId(): Int = R.layout.fragment_onboard_container
}
