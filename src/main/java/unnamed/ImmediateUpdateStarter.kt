/*
 * Handles the result of Play's update check. The immediate update flow starts only when an update
 * is available and the immediate type is allowed.
 */
package unnamed

import android.app.Activity
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/** Starts Play's immediate in-app update when one is available. */
class ImmediateUpdateStarter(private val manager: AppUpdateManager, private val activity: Activity) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            manager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, REQUEST_CODE)
        }
    }

    companion object {
        /**
         * The update flow's result returns to the activity under this code; FlexibleUpdateStarter
         * uses the same code.
         */
        const val REQUEST_CODE = 1001
    }
}
