/*
 * An empty class with no members, which @Keep protects from removal or renaming by code shrinking.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

@Keep
class RemoveMusicFromPlayList
