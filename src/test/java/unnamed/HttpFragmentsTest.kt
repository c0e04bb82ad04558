/*
 * Tests small HTTP helpers built on the Apache HttpClient classes: a cookie spec made through a
 * lookup registry, a header element parser, fixed-method requests, a socket factory adaptor over
 * TLS, and version text. The cookie helper formats two version 1 cookies and returns the number of
 * Cookie headers produced. That count shows whether the spec joins cookies into one header.
 */
package unnamed

import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import org.apache.http.cookie.CookieOrigin
import org.apache.http.cookie.CookieSpec
import org.apache.http.cookie.CookieSpecProvider
import org.apache.http.impl.cookie.BasicClientCookie
import org.apache.http.message.BasicHeader
import org.apache.http.message.BasicHttpRequest
import org.apache.http.protocol.BasicHttpContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class HttpFragmentsTest {

    private fun cookies(spec: CookieSpec) = listOf("a", "b").map {
        BasicClientCookie(it, "1").apply { version = 1; domain = "h"; path = "/" }
    }.let { spec.formatCookies(it).size }

    /** A registry lookup makes the named spec from the running request's date patterns and header flag. */
    @Test
    fun cookieSpecFromRegistryFollowsRequestParams() {
        val registry = LookupRegistry()
        registry.factories["legacy"] = LegacyCookieSpecFactory()
        val request = BasicHttpRequest("GET", "/")
        // The created spec must pick up this custom date pattern and the single-header flag, both
        // set on the request placed in the context under http.request.
        request.params.setParameter("http.protocol.cookie-datepatterns", listOf("yyyy/MM/dd HH:mm:ss z"))
        request.params.setBooleanParameter("http.protocol.single-cookie-header", true)
        val context = BasicHttpContext().apply { setAttribute("http.request", request) }

        val spec = (registry.lookup("legacy") as CookieSpecProvider).create(context)
        val header = BasicHeader("Set-Cookie", "id=7; expires=2031/01/02 03:04:05 GMT")
        val cookie = spec.parse(header, CookieOrigin("h", 80, "/", false)).single()
        // The expiry parses only through the custom pattern, so this value shows the pattern was
        // used.
        assertEquals(1925089445000L, cookie.expiryDate.time)
        // With the single-header flag set, both cookies share one header.
        assertEquals(1, cookies(spec))
    }

    /** Without params the factory gives the defaults: one Cookie header per version 1 cookie. */
    @Test
    fun cookieSpecDefaults() {
        val factory = LegacyCookieSpecFactory()
        // With null params, and with a context holding no request, each cookie gets its own
        // header.
        assertEquals(2, cookies(factory.newInstance(null)))
        assertEquals(2, cookies(factory.create(BasicHttpContext())))
    }

    private fun parse(text: String) =
        NameValueParser.INSTANCE.parseElements(CharBuffer(text), ParserCursor(0, text.length))

    /** "name=value; a=b; c" parses to an element with parameters, found by name ignoring case. */
    @Test
    fun headerElementParsing() {
        // Spaces around the name and value are trimmed, but the space inside the value stays.
        val element = parse(" sid = x y ; Path=/; Secure")
        assertEquals("sid", element.name)
        assertEquals("x y", element.value)
        assertEquals("sid=x y; Path=/; Secure", element.toString())
        // The parameter lookup ignores case.
        assertEquals("Path=/", element.getParameterByName("path").toString())
        assertNull(element.getParameterByName("domain"))
        // Equality and hash ignore the spacing between parts, but not parameter values.
        assertEquals(element, parse("sid=x y;Path=/;Secure"))
        assertEquals(element.hashCode(), parse("sid=x y;Path=/;Secure").hashCode())
        assertFalse(element == parse("sid=x y;Path=/a;Secure"))

        // ';' ends a name without a value: "a;b=1" gives (a, no value) then (b, 1).
        val bare = parse("a;b=1")
        assertNull(bare.value)
        // toString writes "; " between parts, whatever the input spacing.
        assertEquals("a; b=1", bare.toString())
    }

    @Test
    fun headerElementNeedsName() {
        try {
            SimpleHeaderElement(null, "v", null)
            fail()
        } catch (e: IllegalArgumentException) {
            assertEquals("Name may not be null", e.message)
        }
    }

    /** The requests carry their fixed method and the URL in the request line HttpClient sends. */
    @Test
    fun postAndPutRequests() {
        assertEquals("POST http://h:8080/p?q=1 HTTP/1.1", PostRequest("http://h:8080/p?q=1").requestLine.toString())
        assertEquals("PUT http://h/r HTTP/1.1", PutRequest("http://h/r").requestLine.toString())
        for (make in listOf<(String) -> Any>(::PostRequest, ::PutRequest)) {
            try {
                // A space in the host makes the URL invalid, and both constructors throw
                // IllegalArgumentException.
                make("http://bad host/")
                fail()
            } catch (expected: IllegalArgumentException) {
            }
        }
    }

    /** The adaptor opens TLS sockets, connects them, and layers TLS over a plain socket with auto-close. */
    @Test
    fun delegatingSocketFactoryOpensTlsSockets() {
        val factory = DelegatingSocketFactory(TlsSocketFactory(SSLSocketFactory.getDefault() as SSLSocketFactory))
        val params = ConnectionParams().apply { setIntParameter("http.connection.timeout", 2000) }
        ServerSocket(0).use { server ->
            val address = InetSocketAddress("127.0.0.1", server.localPort)
            // Nothing accepts on the server socket; the OS backlog lets the TCP connect complete.
            val tls = factory.connectSocket(factory.createSocket(params), address, null, params)
            assertTrue(tls is SSLSocket && tls.isConnected && factory.isSecure(tls))
            tls.close()

            val plain = Socket().apply { connect(address) }
            assertFalse(factory.isSecure(plain))
            // The TLS layer is created over the connected plain socket with auto-close on, so
            // closing it closes the plain socket too.
            val layered = factory.createLayeredSocket(plain, "localhost", server.localPort, params)
            assertTrue(factory.isSecure(layered))
            layered.close()
            assertTrue(plain.isClosed)
        }
    }

    @Test
    fun versionInfoText() {
        assertEquals("VersionInfo(core:1.2)@x", VersionInfo("core", "1.2", null, null, "x").toString())
        // A null version prints as UNAVAILABLE, and the two further parts follow after colons.
        // When the last argument is given, it is appended after @.
        assertEquals("VersionInfo(core:UNAVAILABLE:b:r)", VersionInfo("core", null, "b", "r", null).toString())
    }
}
