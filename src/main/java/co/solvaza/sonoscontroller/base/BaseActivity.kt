package co.solvaza.sonoscontroller.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import co.solvaza.library.views.base.CommonBaseActivity
import co.solvaza.sonoscontroller.ApplicationComponent
import unnamed.AdsManager
import unnamed.AnalyticsHelper
import unnamed.BillingManager
import unnamed.ComponentProvider
import unnamed.LimitDialogs
import unnamed.MediaType

/**
 * The app's screens: injected by the app-wide component before they are created, with the billing
 * and ad managers, fragments kept by tag, and a cache of looked-up views.
 */
abstract class BaseActivity : CommonBaseActivity(), ComponentProvider {
    lateinit var billingClientManager: BillingManager
    lateinit var adsManager: AdsManager

    /** The fragments kept by tag: the maintained ones, saved and restored with this screen. */
    val fragmentHolders get() = maintainedFragments
    private val viewCache = HashMap<Int, View?>()
    private var injected = false

    /** Opens Play's subscription page, for instance to cancel a subscription. */
    val purchaseLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun generatedComponent(): Any = (application as ComponentProvider).generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = generatedComponent() as ViewModelProvider.Factory

    /** Injects this screen once; the Hilt_ screens inject through their own injector. */
    open fun injectOnce() {
        if (!injected) {
            injected = true
            (generatedComponent() as ApplicationComponent).inject(this)
        }
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        onBindingReady(binding, savedInstanceState)
    }

    open fun onBindingReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {}

    open fun isToolbarEnabled(): Boolean = false

    open fun isFullScreen(): Boolean = false

    /** The fragment kept under tag, made by factory (with args) the first time. */
    fun registerAndGetFragment(tag: String, args: Bundle? = null, factory: () -> Fragment): Fragment {
        val make = { factory().also { it.arguments = args } }
        if (tag !in fragmentHolders) addMaintainedFragment(tag, null, make)
        val holder = fragmentHolders.getValue(tag)
        return holder.fragment ?: make().also { holder.fragment = it }
    }

    fun getCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    fun showLimitDialog(analytics: AnalyticsHelper, type: MediaType) = LimitDialogs.show(this, analytics, type, false)
}
