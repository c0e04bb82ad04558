/*
 * Shows the first intro page. It reports ONBOARD1 each time its view is created, and the activity
 * turns that into a tracking event. On each continue event while its view lives, it moves to the
 * second page.
 */
package co.solvaza.sonoscontroller.views.onboarding.onboard

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import co.solvaza.library.views.base.CommonBaseFragment
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.views.onboarding.OnBoardViewModel

class OnBoard1Fragment : CommonBaseFragment() {
    private val viewModel: OnBoardViewModel by activityViewModels()

    override fun getLayoutId(): Int =
        R.layout.fragment_onboard1

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        viewModel.triggerPage(OnBoardViewModel.Page.ONBOARD1)
        viewModel.continueEvent.observe(viewLifecycleOwner) {
            // If the nav controller lookup throws, the result becomes null and the safe call skips
            // navigation instead of crashing.
            with(try {activity?.findNavController(R.id.onboardingFragment)}catch (ex: Exception){null}) {
                this?.navigate(R.id.action_onBoard1Fragment_to_onBoard2Fragment)
            }
        }
    }
}
