/*
 * Wraps a recorded File with mutable playing and added flags.
 */
package co.solvaza.sonoscontroller.objects

import androidx.annotation.Keep
import java.io.File

@Keep
data class RecordedFile(
    val file: File,
    var isPlay: Boolean,
    var isAdded: Boolean
) {}
