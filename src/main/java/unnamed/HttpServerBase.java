/*
 * start binds the port and runs the accept loop. Each accepted socket becomes a ClientHandler run
 * by DefaultAsyncRunner, which tracks it until the handler's finally block reports it closed.
 * Subclasses implement only serve, which gets the method, the target and the lowercased headers,
 * and writes the whole response.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A small embedded HTTP/1.x server: one thread accepts connections on the port and each
 * connection is handled on its own thread; subclasses answer a parsed request in serve().
 */
public abstract class HttpServerBase {
    public static final Logger LOGGER = Logger.getLogger(HttpServerBase.class.getName());

    public final int port;
    public volatile ServerSocket serverSocket;
    public Thread serverThread;
    public final DefaultAsyncRunner asyncRunner = new DefaultAsyncRunner();

    protected HttpServerBase(int port) {
        this.port = port;
    }

    /** Answers one request; the handler closes the connection afterwards. */
    protected abstract void serve(String method, String uri, Map<String, String> headers, OutputStream out)
            throws IOException;

    public void start() throws IOException {
        // setReuseAddress takes effect only before bind, so it lets a restart rebind a port whose
        // old connections are still closing.
        ServerSocket socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(port));
        serverSocket = socket;
        serverThread = new Thread(() -> {
            // The loop ends once the socket is closed: the blocked accept throws, the exception is
            // logged, and the check then fails.
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    // Each connection gets its own thread, so a long streaming response does not
                    // stop new connections from being accepted.
                    asyncRunner.exec(new ClientHandler(client.getInputStream(), client));
                } catch (IOException e) {
                    LOGGER.log(Level.FINE, "accept ended", e);
                }
            }
        }, "HttpServer");
        serverThread.setDaemon(true);
        serverThread.start();
    }

    public boolean isRunning() {
        ServerSocket socket = serverSocket;
        // True only after start, until the socket closes or the accept thread ends.
        return socket != null && !socket.isClosed() && serverThread != null && serverThread.isAlive();
    }

    /**
     * Ignores null and logs close failures, so cleanup in a finally block never throws
     * IOException.
     */
    public static void safeClose(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            LOGGER.log(Level.SEVERE, "Could not close", e);
        }
    }

    /** Runs each connection on a daemon thread and keeps the open ones in activeHandlers. */
    public static class DefaultAsyncRunner {
        /**
         * Synchronized because the accept thread adds handlers while each connection thread
         * removes its own.
         */
        public final List<ClientHandler> activeHandlers = Collections.synchronizedList(new ArrayList<>());

        public void exec(ClientHandler handler) {
            activeHandlers.add(handler);
            Thread thread = new Thread(handler, "HttpServer request");
            thread.setDaemon(true);
            thread.start();
        }

        public void closed(ClientHandler handler) {
            activeHandlers.remove(handler);
        }
    }

    /** One connection: reads the request line and headers, then hands them to serve(). */
    public class ClientHandler implements Runnable {
        public final InputStream inputStream;
        public final Socket socket;

        public ClientHandler(InputStream inputStream, Socket socket) {
            this.inputStream = inputStream;
            this.socket = socket;
        }

        @Override
        public void run() {
            try {
                // ISO-8859-1 maps each byte to one char, so the request bytes are read unchanged.
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.ISO_8859_1));
                String requestLine = reader.readLine();
                if (requestLine != null) {
                    // For example, "GET /a.wav HTTP/1.1" gives method GET and target /a.wav; a
                    // line with no space gives target "/".
                    String[] parts = requestLine.split(" ");
                    Map<String, String> headers = new HashMap<>();
                    String line;
                    // Headers end at the first blank line or at the end of the stream. Names are
                    // trimmed and lowercased, lines with no colon after the first character are
                    // dropped, and a repeated name keeps its last value.
                    while ((line = reader.readLine()) != null && !line.isEmpty()) {
                        int colon = line.indexOf(':');
                        if (colon > 0) {
                            headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
                        }
                    }
                    OutputStream out = socket.getOutputStream();
                    serve(parts[0], parts.length > 1 ? parts[1] : "/", headers, out);
                    out.flush();
                }
            } catch (IOException e) {
                // The client went away, or the server is being stopped.
                LOGGER.log(Level.FINE, "connection ended", e);
            } finally {
                // Runs on every path, even when serve throws, so the stream and socket close and
                // the handler leaves activeHandlers.
                safeClose(inputStream);
                safeClose(socket);
                asyncRunner.closed(this);
            }
        }
    }
}
