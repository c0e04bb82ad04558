/*
 * Supplies TLS sockets through one JSSE factory. createSocket returns an unconnected socket and
 * ignores the parameters. connectSocket optionally binds a local address, sets timeouts and
 * connects. It then either enables host name checking on a socket that is already TLS or wraps a
 * plain one with TLS via createLayeredSocket. Both routes end in checkHostName, so every returned
 * socket verifies the peer's name.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.util.Args;

/**
 * TLS socket factory: opens TLS sockets from a JSSE {@link SSLSocketFactory}, connects them with the
 * timeouts the parameters give, and layers TLS over connected plain sockets. The handshake, with the
 * host name checked against the certificate, runs on the socket's first read or write.
 */
public class TlsSocketFactory {

    public final SSLSocketFactory socketFactory;

    public TlsSocketFactory(final SSLSocketFactory socketFactory) {
        this.socketFactory = socketFactory;
    }

    public Socket createSocket(final ConnectionParams params) throws IOException {
        return this.socketFactory.createSocket();
    }

    public Socket connectSocket(final Socket sock, final InetSocketAddress remoteAddress,
            final InetSocketAddress localAddress, final ConnectionParams params)
            throws IOException, UnknownHostException, TimeoutIoException {
        Args.notNull(remoteAddress, "Remote address");
        Args.notNull(params, "HTTP parameters");
        // Uses the caller's socket when one is given, otherwise a fresh unconnected one.
        final Socket socket = sock != null ? sock : this.socketFactory.createSocket();
        if (localAddress != null) {
            // The address-reuse option is set only when binding a local address, and defaults to
            // false.
            socket.setReuseAddress(params.getBooleanParameter("http.socket.reuseaddr", false));
            socket.bind(localAddress);
        }
        // Read timeout in milliseconds; the default of 0 makes reads wait without limit.
        socket.setSoTimeout(params.getIntParameter("http.socket.timeout", 0));
        try {
            socket.connect(remoteAddress, ConnectionParams.getConnectionTimeout(params));
        } catch (final SocketTimeoutException ex) {
            // The socket is closed, even a caller-supplied one, before the timeout is rethrown
            // with the remote address in its message.
            socket.close();
            throw new TimeoutIoException("Connect to " + remoteAddress + " timed out");
        }
        if (socket instanceof SSLSocket) {
            checkHostName((SSLSocket) socket);
            return socket;
        }
        // Wraps the connected plain socket using the remote host and port; with autoClose true,
        // closing the TLS socket also closes the plain one.
        return createLayeredSocket(socket, remoteAddress.getHostName(), remoteAddress.getPort(), true);
    }

    /**
     * Judges security only by whether the socket is an SSLSocket.
     */
    public boolean isSecure(final Socket sock) throws IllegalArgumentException {
        Args.notNull(sock, "Socket");
        return sock instanceof SSLSocket;
    }

    public Socket createLayeredSocket(final Socket socket, final String target, final int port,
            final boolean autoClose) throws IOException, UnknownHostException {
        final SSLSocket sslSocket = (SSLSocket) this.socketFactory.createSocket(socket, target, port, autoClose);
        checkHostName(sslSocket);
        return sslSocket;
    }

    private static void checkHostName(final SSLSocket socket) {
        final SSLParameters parameters = socket.getSSLParameters();
        // The "HTTPS" algorithm makes the handshake check the certificate against the host name.
        // The parameters must be set back because getSSLParameters returns a copy.
        parameters.setEndpointIdentificationAlgorithm("HTTPS");
        socket.setSSLParameters(parameters);
    }
}
