/*
 * Shows the third onboarding page. It reacts to continue events from the activity-scoped
 * OnBoardViewModel. Non-premium users are sent to the store through the store trigger, and premium
 * users complete onboarding.
 */
package co.solvaza.sonoscontroller.views.onboarding.onboard

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import co.solvaza.library.views.base.CommonBaseFragment
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.views.onboarding.OnBoardViewModel

class OnBoard3Fragment : CommonBaseFragment() {

    val viewModel: OnBoardViewModel by activityViewModels()

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {

        // Records ONBOARD3 as the selected page before any continue event is handled.
        viewModel.selectPage(OnBoardViewModel.Page.ONBOARD3)

        // Non-premium users are sent to the store page, premium users finish onboarding
        viewModel.continueEvent.observe(viewLifecycleOwner) {
            if (!viewModel.billingManager.isPremium) {
                viewModel.storeTrigger.value = Unit
            } else {
                viewModel.completeOnboarding()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.fragment_onboard3
}
