/*
 * An empty class with no fields or methods, which @Keep guards against removal or renaming during
 * shrinking.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

@Keep
class RemoveRecordFromPlayList
