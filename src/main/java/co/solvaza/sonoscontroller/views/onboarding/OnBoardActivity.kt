/*
 * Hosts the onboarding flow and turns the shared OnBoardViewModel's events into screen changes.
 * The continue button only raises a continue event, and the page fragments that share this view
 * model decide where to go next. A store event picks a destination from a remote config entry. A
 * finish event opens MainActivity and closes onboarding, and each page event is reported as a
 * tracking event.
 */
package co.solvaza.sonoscontroller.views.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.library.views.base.CommonBaseActivity
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.management.OnBoard1Event
import co.solvaza.sonoscontroller.management.OnBoard2Event
import co.solvaza.sonoscontroller.management.OnBoard3Event
import co.solvaza.sonoscontroller.management.StoreOnBoardEvent
import co.solvaza.sonoscontroller.views.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActionClickListener
import unnamed.RemoteConfigDefaults
import unnamed.handleException
import unnamed.trackAdjustEvent

@AndroidEntryPoint
class OnBoardActivity : Hilt_OnBoardActivity() {
    private val viewModel: OnBoardViewModel by viewModels()

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The click carries no page, so whichever page fragment is observing continueEvent does
        // the navigation.
        findViewById<AppCompatButton>(R.id.continueBtn)?.setOnClickListener(ActionClickListener {
            viewModel._continueEvent.value = Unit
        })
        viewModel.storeEvent.observe(this) {
            // A null parse result gives a null name and falls to the else branch. Only
            // "DirectStoreOnboard" opens the store screen and leaves the continue button visible;
            // every other name hides the button and opens the SKU screen.
            when (StoreConfigItem.parse(
                RemoteConfigDefaults.onboardStoreConfigs.second
            )?.name) {
                "DirectStoreOnboard" -> findNavController(R.id.homeNavHostFragment).navigate(R.id.action_global_storeFragment)
                "DirectStoreOnboardMay" -> {
                    findViewById<AppCompatButton>(R.id.continueBtn).visibility = View.GONE
                    findNavController(R.id.homeNavHostFragment).navigate(R.id.action_global_skuFragment)
                }
                else -> {
                    findViewById<AppCompatButton>(R.id.continueBtn).visibility = View.GONE
                    findNavController(R.id.homeNavHostFragment).navigate(R.id.action_global_skuFragment)
                }
            }
        }
        viewModel.finishEvent.observe(this) {
            try {
                startActivity(Intent(this, MainActivity::class.java))
            } catch (ex: Exception) {
                ex.handleException()
            }
            // This runs even when the launch throws and the exception is handled, so onboarding is
            // closed after every finish event.
            finish()
        }

        viewModel.pageEvent.observe(this) {
            // STORE is the only page outside the three intro pages, so it falls to the else branch
            // and is tracked as StoreOnBoardEvent.
            when (it) {
                OnBoardViewModel.Page.ONBOARD1 -> trackAdjustEvent(OnBoard1Event())
                OnBoardViewModel.Page.ONBOARD2 -> trackAdjustEvent(OnBoard2Event())
                OnBoardViewModel.Page.ONBOARD3 -> trackAdjustEvent(OnBoard3Event())
                else -> trackAdjustEvent(StoreOnBoardEvent())
            }
        }
    }

    override fun getLayoutId(): Int =
        R.layout.activity_onboard

}
