package unnamed

import android.content.Context
import androidx.core.content.ContextCompat

/** The colour of the resource, or null when the resource is missing. */
fun getColorCompat(context: Context, colorRes: Int): Int? =
    try {
        ContextCompat.getColor(context, colorRes)
    } catch (e: Exception) {
        null
    }
