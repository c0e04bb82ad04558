package unnamed

import android.content.Context

/** The preference store as screens and the application hold it. */
class AppComponent(context: Context) : PrefsStore(context) {
    /** Where the app was launched from, as stored under KEY_LAUNCH_SOURCE; empty when none was stored. */
    fun getLaunchSource(): String = AppHelper.getPreferences(context).getString("KEY_LAUNCH_SOURCE", null).orEmpty()
}
