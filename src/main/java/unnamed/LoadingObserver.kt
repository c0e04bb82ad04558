/*
 * Logs each loading flag change. Nothing else reacts to it here.
 */
package unnamed

import androidx.lifecycle.Observer
import co.solvaza.library.views.BaseApplication

class LoadingObserver(private val application: BaseApplication) : Observer<Boolean> {
    override fun onChanged(value: Boolean) = AppHelper.log("Loading: $value")
}
