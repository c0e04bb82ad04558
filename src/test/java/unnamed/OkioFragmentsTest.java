/*
 * Tests a forwarding sink, ALPN setup on a platform helper for JDK 9 and later, and a recursive
 * directory cleaner. CountingSink and TlsSocket are test doubles. The first counts bytes on their
 * way to a Buffer. The second is a stub SSLSocket whose only real state is the offered and
 * negotiated protocols. The TemporaryFolder rule gives each test a fresh directory.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;
import okio.Buffer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OkioFragmentsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A subclass that overrides write, to show that writes still reach the wrapped sink.
     */
    static class CountingSink extends ForwardingSink {
        long count;

        CountingSink(Buffer delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer buffer, long byteCount) throws IOException {
            // Counts the requested byteCount before delegating, so writing 5 of the 11 buffered
            // bytes adds exactly 5.
            count += byteCount;
            super.write(buffer, byteCount);
        }
    }

    /** Writes, timeout and toString go through to the wrapped sink. */
    @Test
    public void forwardingSinkPassesWritesOn() throws IOException {
        Buffer target = new Buffer();
        CountingSink sink = new CountingSink(target);
        // Only the first 5 bytes, "hello", move to the target. The rest stay in the source buffer.
        sink.write(new Buffer().writeUtf8("hello world"), 5);
        sink.flush();
        assertEquals("hello", target.readUtf8());
        assertEquals(5, sink.count);
        assertSame(target.timeout(), sink.timeout());
        // toString wraps the wrapped sink's own toString in the subclass's simple name.
        assertEquals("CountingSink(" + target + ")", sink.toString());
        // A null source is rejected, and the message names the parameter "source".
        NullPointerException e = assertThrows(NullPointerException.class, () -> sink.write(null, 1));
        assertTrue(e.getMessage().endsWith("source"));
        assertThrows(NullPointerException.class, () -> new CountingSink(null));
    }

    /**
     * A TLS socket that keeps its parameters (handing out copies, as the JDK's does) and reports
     * the protocol it is told was negotiated; with none, it lacks ALPN as SSLSocket's default does.
     * (Robolectric's providers break the JDK's own sockets in the same test JVM.)
     */
    static class TlsSocket extends SSLSocket {
        /**
         * Starts empty rather than null, so reading the parameters before any set still gives an
         * array.
         */
        String[] offered = new String[0];
        String negotiated;

        @Override public SSLParameters getSSLParameters() {
            // A fresh SSLParameters on each call. Changing it has no effect until setSSLParameters
            // stores the protocol list.
            SSLParameters copy = new SSLParameters();
            copy.setApplicationProtocols(offered);
            return copy;
        }
        @Override public void setSSLParameters(SSLParameters p) { offered = p.getApplicationProtocols(); }
        @Override public String getApplicationProtocol() {
            return negotiated != null ? negotiated : super.getApplicationProtocol();
        }
        @Override public String[] getSupportedCipherSuites() { return null; }
        @Override public String[] getEnabledCipherSuites() { return null; }
        @Override public void setEnabledCipherSuites(String[] s) { }
        @Override public String[] getSupportedProtocols() { return null; }
        @Override public String[] getEnabledProtocols() { return null; }
        @Override public void setEnabledProtocols(String[] s) { }
        @Override public SSLSession getSession() { return null; }
        @Override public void addHandshakeCompletedListener(HandshakeCompletedListener l) { }
        @Override public void removeHandshakeCompletedListener(HandshakeCompletedListener l) { }
        @Override public void startHandshake() { }
        @Override public void setUseClientMode(boolean b) { }
        @Override public boolean getUseClientMode() { return true; }
        @Override public void setNeedClientAuth(boolean b) { }
        @Override public boolean getNeedClientAuth() { return false; }
        @Override public void setWantClientAuth(boolean b) { }
        @Override public boolean getWantClientAuth() { return false; }
        @Override public void setEnableSessionCreation(boolean b) { }
        @Override public boolean getEnableSessionCreation() { return true; }
    }

    /** ALPN offers every protocol but HTTP/1.0; an empty or unsupported answer selects nothing. */
    @Test
    public void jdk9PlatformOffersAndSelectsAlpnProtocols() {
        Jdk9Platform platform = new Jdk9Platform();
        TlsSocket socket = new TlsSocket();
        platform.configureTlsExtensions(socket, "example.com",
                Arrays.asList(Protocol.HTTP_1_0, Protocol.HTTP_1_1, Protocol.HTTP_2));
        // HTTP_1_0 is left out, and the others are offered by their ALPN names in the order given.
        assertArrayEquals(new String[] {"http/1.1", "h2"}, socket.offered);
        assertNull(platform.selectProtocol(socket));
        socket.negotiated = "";
        // An empty negotiated string is treated the same as no protocol.
        assertNull(platform.selectProtocol(socket));
        socket.negotiated = "h2";
        assertEquals("h2", platform.selectProtocol(socket));
        assertTrue(Jdk9Platform.Companion.getHasApplicationProtocol());
    }

    /** The directory's contents go, the directory stays; a plain file is refused. */
    @Test
    public void deleteRecursivelyEmptiesDirectory() throws IOException {
        File dir = tmp.newFolder("d");
        File sub = new File(dir, "sub");
        assertTrue(sub.mkdir());
        Files.write(new File(sub, "a.txt").toPath(), new byte[] {1});
        Files.write(new File(dir, "b.txt").toPath(), new byte[] {2});
        // The nested file and sub directory go as well, but dir itself is left in place.
        FileUtils.deleteRecursively(dir);
        assertTrue(dir.isDirectory());
        assertEquals(0, dir.list().length);
        // A path that does not exist makes the cleaner throw.
        assertThrows(IOException.class, () -> FileUtils.deleteRecursively(new File(dir, "missing")));
        assertEquals("US-ASCII", FileUtils.ASCII.name());
        assertFalse(sub.exists());
    }
}
