package unnamed

import co.solvaza.sonoscontroller.objects.RecordedFile

/** Keeps the loaded recordings whose file is still on disk. */
object RecordedFilesMapper {
    fun invoke(files: ArrayList<RecordedFile>): ArrayList<RecordedFile> = ArrayList(files.filter { it.file.isFile })
}
