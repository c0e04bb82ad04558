/*
 * Context shortcuts for reading dimension and color resources.
 */
package unnamed

import android.content.Context
import androidx.core.content.ContextCompat

fun Context.dimen(id: Int): Int = resources.getDimensionPixelSize(id)

fun Context.color(id: Int): Int? = ContextCompat.getColor(this, id)
