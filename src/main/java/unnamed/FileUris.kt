package unnamed

import android.net.Uri
import java.io.File

/** file:// URIs of local files. */
object FileUris {
    @JvmStatic
    fun toUri(file: File): Uri = Uri.fromFile(file)
}
