package unnamed

import java.io.File

/** A recording's name as the lists and players show it, under the name the live-mic screen uses. */
object FileNames {
    @JvmStatic
    fun displayName(file: File): String = FileUtils.displayName(file)
}

/** A recording's name as the lists show it. */
val File.fileName: String
    get() = FileUtils.fileName(this)
