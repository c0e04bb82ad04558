/*
 * Runs the recording HTTP server under Robolectric and fetches from it over HTTP the way a
 * playback client would. Each test points the shadow Wi-Fi connection at loopback so the server's
 * address is local. It then sets the file and looping mode, starts the server and opens a
 * connection to its URL. After each test the server socket and every active handler's stream and
 * socket are closed. The server thread is then joined, so the port is free again.
 */
package unnamed

import android.content.Context
import android.net.wifi.WifiManager
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import java.io.File
import java.io.FileNotFoundException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
class HttpServerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = HttpServer(context)
    private val dir = context.externalCacheDir!!

    /** Shut down the way ClearTasksService does. */
    @After
    fun shutDown() {
        HttpServerBase.safeClose(server.serverSocket)
        // Iterates a copy, so the live list may change while handlers are closed.
        for (handler in ArrayList(server.asyncRunner.activeHandlers)) {
            HttpServerBase.safeClose(handler.inputStream)
            HttpServerBase.safeClose(handler.socket)
        }
        server.serverThread?.join()
    }

    /** Played as MainViewModel.playRecording does; the speaker fetches the URL it is given. */
    private fun play(file: File, looping: Boolean): HttpURLConnection {
        server.fileToServe = file
        server.looping = looping
        if (!server.isRunning()) server.start()
        // Port 7799 and the URL-encoded file name form the path the server answers; the host comes
        // from the server's Wi-Fi address.
        val url = "http://${ipString(server.ipAddress)}:7799/${URLEncoder.encode(file.name, "utf-8")}"
        return URL(url).openConnection() as HttpURLConnection
    }

    @Test
    fun servesRecordingByEncodedNameOnPhoneAddress() {
        val wifi = ShadowWifiInfo.newInstance()
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.1"))
        shadowOf(context.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(wifi)
        // Spaces, a comma and colons in the name exercise URL encoding.
        val file = File(dir, "Mon, 3 Mar 2025 1:02:03 PM.wav").apply { writeBytes(ByteArray(3000) { it.toByte() }) }

        val connection = play(file, false)
        assertEquals("127.0.0.1", connection.url.host)
        assertEquals(200, connection.responseCode)
        assertEquals("audio/wav", connection.contentType)
        assertEquals(3000, connection.contentLength)
        assertArrayEquals(file.readBytes(), connection.inputStream.readBytes())

        // Any other name is not served.
        val other = URL("http://127.0.0.1:7799/other.wav").openConnection() as HttpURLConnection
        // A name other than the served file gets 404, and reading its body then throws
        // FileNotFoundException.
        assertEquals(404, other.responseCode)
        try {
            other.inputStream
        } catch (expected: FileNotFoundException) {
        }
    }

    /** A recording still being written is sent as it grows, until playback of it stops. */
    @Test
    fun followsGrowingRecording() {
        shadowOf(context.getSystemService(Context.WIFI_SERVICE) as WifiManager)
            .setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setInetAddress(InetAddress.getLoopbackAddress()) })
        val file = File(dir, "live take.wav").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Looping set to true keeps the response open to follow the file as it grows.
        val input = play(file, true).inputStream
        assertArrayEquals(byteArrayOf(1, 2, 3), input.readNBytes(3))
        file.appendBytes(byteArrayOf(4, 5))
        assertArrayEquals(byteArrayOf(4, 5), input.readNBytes(2))
        file.appendBytes(byteArrayOf(6))
        server.looping = false
        // After looping is turned off, the stream ends once the remaining byte is sent.
        assertArrayEquals(byteArrayOf(6), input.readBytes())
    }
}
