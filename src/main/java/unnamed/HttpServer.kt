package unnamed

import android.content.Context
import android.net.wifi.WifiManager
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.io.RandomAccessFile
import java.net.URLDecoder

/**
 * The app's HTTP server on port 7799: it serves [fileToServe] at /<url-encoded name> to the
 * speaker. With [looping] set the file is still being recorded, so it is sent as it grows, until
 * looping is cleared or another file is set.
 */
open class HttpServer(val context: Context) : HttpServerBase(7799) {
    @Volatile
    var fileToServe: File? = null

    @Volatile
    var looping: Boolean = false

    /** The phone's Wi-Fi address as the platform gives it (an int, lowest byte first). */
    val ipAddress: Int
        get() = (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
            .connectionInfo.ipAddress

    @Throws(IOException::class)
    override fun serve(method: String, uri: String, headers: Map<String, String>, out: OutputStream) {
        val file = fileToServe
        val name = URLDecoder.decode(uri.substringAfter('/').substringBefore('?'), "utf-8")
        if (file == null || file.name != name || !file.isFile) {
            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
            return
        }
        val growing = looping
        // A growing file has no length yet: the body ends when the connection closes.
        val length = if (growing) "" else "Content-Length: ${file.length()}\r\n"
        out.write("HTTP/1.1 200 OK\r\nContent-Type: audio/wav\r\n${length}Connection: close\r\n\r\n".toByteArray())
        if (method == "HEAD") return
        RandomAccessFile(file, "r").use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read > 0) {
                    out.write(buffer, 0, read)
                } else if (growing && looping && fileToServe == file) {
                    out.flush()
                    Thread.sleep(40)
                } else {
                    break
                }
            }
        }
    }
}
