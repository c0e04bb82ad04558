/*
 * Holds four integer and three boolean interstitial settings, all immutable, with data-class
 * equality and copy.
 */
package co.solvaza.sonoscontroller.objects

import androidx.annotation.Keep

@Keep
data class Advertisement(
    val interstitialSignificantThreshold: Int,
    val interstitialScreenSwitch: Int,
    val interstitialSongsPlay: Int,
    val interstitialCloseMicro: Boolean,
    val interstitialCloseRecorder: Boolean,
    val interstitialAfterOpen: Boolean,
    val interstitialAfterConnection: Boolean
)
