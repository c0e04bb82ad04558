package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * A socket factory that opens and connects sockets with the given connection parameters, and can
 * layer a socket (TLS) over one that is already connected.
 */
public interface LayeredSocketCreator {

    Socket connectSocket(Socket sock, InetSocketAddress remoteAddress, InetSocketAddress localAddress,
            ConnectionParams params) throws IOException, UnknownHostException, TimeoutIoException;

    Socket createSocket(ConnectionParams params) throws IOException;

    boolean isSecure(Socket sock) throws IllegalArgumentException;

    Socket createLayeredSocket(Socket socket, String target, int port, ConnectionParams params)
            throws IOException, UnknownHostException;
}
