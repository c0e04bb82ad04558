/*
 * Adapts a TlsSocketFactory to the LayeredSocketCreator interface by forwarding each method to the
 * wrapped instance and returning its result unchanged.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * A {@link LayeredSocketCreator} implementation which delegates all calls
 * to a {@link TlsSocketFactory}.
 */
@Deprecated
public class DelegatingSocketFactory implements LayeredSocketCreator {

    /**
     * Not null-checked in the constructor, so a null delegate throws NullPointerException on the
     * first call.
     */
    public final TlsSocketFactory delegate;

    /**
     * Creates a new factory which delegates all calls.
     *
     * @param delegate the delegate for socket factory.
     */
    public DelegatingSocketFactory(final TlsSocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Socket connectSocket(
            final Socket sock,
            final InetSocketAddress remoteAddress,
            final InetSocketAddress localAddress,
            final ConnectionParams params) throws IOException, UnknownHostException, TimeoutIoException {
        return this.delegate.connectSocket(sock, remoteAddress, localAddress, params);
    }

    @Override
    public Socket createSocket(final ConnectionParams params) throws IOException {
        return this.delegate.createSocket(params);
    }

    @Override
    public boolean isSecure(final Socket sock) throws IllegalArgumentException {
        return this.delegate.isSecure(sock);
    }

    @Override
    public Socket createLayeredSocket(
            final Socket socket,
            final String target,
            final int port,
            final ConnectionParams params) throws IOException, UnknownHostException {
        // The params argument is not passed on; the delegate receives a fixed true as its fourth
        // argument instead.
        return this.delegate.createLayeredSocket(socket, target, port, true);
    }
}
