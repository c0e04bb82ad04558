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

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;
import okio.Buffer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OkioFragmentsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static class CountingSink extends ForwardingSink {
        long count;

        CountingSink(Buffer delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer buffer, long byteCount) throws IOException {
            count += byteCount;
            super.write(buffer, byteCount);
        }
    }

    /** Writes, timeout and toString go through to the wrapped sink. */
    @Test
    public void forwardingSinkPassesWritesOn() throws IOException {
        Buffer target = new Buffer();
        CountingSink sink = new CountingSink(target);
        sink.write(new Buffer().writeUtf8("hello world"), 5);
        sink.flush();
        assertEquals("hello", target.readUtf8());
        assertEquals(5, sink.count);
        assertSame(target.timeout(), sink.timeout());
        assertEquals("CountingSink(" + target + ")", sink.toString());
        NullPointerException e = assertThrows(NullPointerException.class, () -> sink.write(null, 1));
        assertTrue(e.getMessage().endsWith("source"));
        assertThrows(NullPointerException.class, () -> new CountingSink(null));
    }

    /** ALPN offers every protocol but HTTP/1.0; nothing negotiated selects nothing. */
    @Test
    public void jdk9PlatformOffersAlpnProtocols() throws Exception {
        try (SSLSocket socket = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket()) {
            Jdk9Platform platform = new Jdk9Platform();
            platform.configureTlsExtensions(socket, "example.com",
                    Arrays.asList(Protocol.HTTP_1_0, Protocol.HTTP_1_1, Protocol.HTTP_2));
            assertArrayEquals(new String[] {"http/1.1", "h2"}, socket.getSSLParameters().getApplicationProtocols());
            assertNull(platform.selectProtocol(socket));
        }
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
        FileUtils.deleteRecursively(dir);
        assertTrue(dir.isDirectory());
        assertEquals(0, dir.list().length);
        assertThrows(IOException.class, () -> FileUtils.deleteRecursively(new File(dir, "missing")));
        assertEquals("US-ASCII", FileUtils.ASCII.name());
        assertFalse(sub.exists());
    }
}
