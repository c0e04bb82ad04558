/*
 * An empty class with no fields; @Keep stops code shrinking from removing or renaming it.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

@Keep
class GoRecordedFiles
