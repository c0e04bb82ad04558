/*
 * A class with no members at all, kept by @Keep so code shrinking neither removes nor renames it.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

@Keep
class SetupBannerAds
