package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import co.solvaza.sonoscontroller.views.main.MainActivity

/** The "Tap here" link of the no-device help text: opens the speaker maker's app in the store. */
class InstallClickCallback(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$SPEAKER_APP")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$SPEAKER_APP"))
            )
        }
    }

    companion object {
        const val SPEAKER_APP = "com.sonos.acr2"
    }
}
