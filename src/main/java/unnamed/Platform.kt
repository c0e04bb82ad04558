package unnamed

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/** OkHttp's TLS platform hooks; this base offers and selects no ALPN protocol. */
open class Platform {
  open fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
  }

  open fun selectProtocol(sslSocket: SSLSocket): String? = null
}
