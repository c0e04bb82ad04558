package unnamed

import android.content.Context

/** The settings screen's name for getColorCompat. */
fun getColorOrNull(context: Context, colorRes: Int): Int? = getColorCompat(context, colorRes)
