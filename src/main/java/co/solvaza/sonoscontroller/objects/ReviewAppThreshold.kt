/*
 * Holds four integer thresholds and a disabled flag, all immutable, with data-class equality.
 */
package co.solvaza.sonoscontroller.objects

import androidx.annotation.Keep

@Keep
data class ReviewAppThreshold(
    val connectSuccessThreshold: Int,
    val remoteControlThreshold: Int,
    val castThreshold: Int,
    val appAccessThreshold: Int,
    val isDisabled: Boolean
)
