/*
 * Reacts to Play install-state updates. Only a finished download does anything: it is handed to
 * the application-wide update manager to install.
 */
package unnamed

import co.solvaza.library.views.BaseApplication
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/** Installs a flexible update once it has downloaded. */
object InstallStateListener : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        // Any other status, such as pending or installing, is ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            BaseApplication.instance.appUpdateManager.completeUpdate()
        }
    }
}
