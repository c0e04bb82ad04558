package unnamed

import android.os.SystemClock

/** The clock that ages a loaded open ad: time since boot, which the user's clock changes don't move. */
object AdsClock {
    fun currentTime(): Long = SystemClock.elapsedRealtime()
}
