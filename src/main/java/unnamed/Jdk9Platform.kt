/*
 * Sets the ALPN protocol list on an SSLSocket through the JDK 9 SSLParameters API and reads back
 * the protocol that was negotiated. The companion reports whether that API is present.
 */
package unnamed

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/** OpenJDK 9 and newer. */
open class Jdk9Platform : Platform() {
  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    val sslParameters = sslSocket.sslParameters

    // HTTP/1.0 is never offered; the rest go by their protocol strings, such as "h2".
    sslParameters.applicationProtocols = protocols
        .filter { it !== Protocol.HTTP_1_0 }
        .map { it.toString() }
        .toTypedArray()
    sslSocket.sslParameters = sslParameters
  }

  override fun selectProtocol(sslSocket: SSLSocket): String? {
    return try {
      // A null or empty result means nothing was negotiated, and both become null.
      sslSocket.applicationProtocol.takeUnless { it.isNullOrEmpty() }
    } catch (_: UnsupportedOperationException) {
      null
    }
  }

  companion object {
    /**
     * "11" parses to 11 and gives true; "1.8" fails to parse, so the reflection probe decides
     * instead.
     */
    val hasApplicationProtocol: Boolean = System.getProperty("java.specification.version")?.toIntOrNull()
      ?.let { it >= 9 }
      ?: try {
        SSLSocket::class.java.getMethod("getApplicationProtocol")
        true
      } catch (_: NoSuchMethodException) {
        false
      }
  }
}
