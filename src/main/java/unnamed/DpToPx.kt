package unnamed

import android.content.Context
import kotlin.math.roundToInt

/** Density-independent pixels to pixels for this context's screen. */
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()
