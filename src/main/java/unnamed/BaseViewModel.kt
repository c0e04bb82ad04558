package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel

/** Base of the app's view models: the application's context, under its two names (context, appContext). */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    val context: Context
        get() = getApplication()

    val appContext: Context
        get() = context
}
