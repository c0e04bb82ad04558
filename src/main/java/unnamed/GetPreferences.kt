package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The app's preferences file (AppHelper's), as the billing code names it. */
fun getPreferences(context: Context): SharedPreferences = AppHelper.getPreferences(context)
