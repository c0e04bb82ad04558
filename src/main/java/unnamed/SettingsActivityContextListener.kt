package unnamed

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import co.solvaza.sonoscontroller.base.BaseActivity

/** Injects its screen as soon as the screen has a context, before it is created. */
class SettingsActivityContextListener(private val activity: BaseActivity) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) = activity.injectOnce()
}
