/*
 * Wraps a RecordedFile list; the list is stored as passed, not copied.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import co.solvaza.sonoscontroller.objects.RecordedFile

@Keep
class DeletRecordedFile(
    val recordList : ArrayList<RecordedFile>
)
