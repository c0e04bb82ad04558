/*
 * Waits with exponential backoff, then runs onRetry.
 */
package unnamed

import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.pow

suspend fun retryPolicyCoroutine(attemptCounter: AtomicInteger, adsManager: AdsManager, onRetry: () -> Unit) {
    // Counter values 0, 1, 2 give 1x, 2x, 4x retryDelayMillis; getAndIncrement advances it once
    // per call.
    val delayTime = (2.0.pow(attemptCounter.getAndIncrement()).toFloat() * adsManager.retryDelayMillis).toLong()
    delay(delayTime)
    onRetry()
}
