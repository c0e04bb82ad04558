package unnamed

import android.content.Context

/** The preference store as screens and the application hold it. */
class AppComponent(context: Context) : PrefsStore(context)
