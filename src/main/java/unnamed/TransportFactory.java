/*
 * A closeable factory for client transports that also exposes a scheduled executor. Each transport
 * is made from a socket address, a ConnectKey and call options. ConnectKey groups the authority,
 * attributes, host and proxy, and compares and hashes by all four.
 */
package unnamed;

import com.google.common.base.Objects;

import java.io.Closeable;
import java.net.SocketAddress;
import java.util.concurrent.ScheduledExecutorService;

public interface TransportFactory extends Closeable
{
    @Override
    void close();

    ScheduledExecutorService getScheduledExecutor();

    /**
     * Creates a transport for the passed in address and options.
     */
    ManagedClientTransport newClientTransport(SocketAddress address, ConnectKey key, CallOptions options);

    /**
     * Connection properties of a transport: authority, attributes, host and proxy.
     */
    final class ConnectKey
    {
        public String host;

        /**
         * The defaults keep authority and attributes non-null, which equals relies on because it
         * calls their equals directly; host and proxy may be null.
         */
        public String authority = "unknown-authority";

        public CallCredentials proxy;

        public Attributes attributes = Attributes.EMPTY;

        @Override
        public boolean equals(final Object o)
        {
            // Any object that is not a ConnectKey, null included, is unequal.
            if(!(o instanceof ConnectKey))
            {
                return false;
            }
            final ConnectKey other = (ConnectKey) o;
            return this.authority.equals(other.authority) && this.attributes.equals(other.attributes)
                    && Objects.equal(this.host, other.host) && Objects.equal(this.proxy, other.proxy);
        }

        @Override
        public int hashCode()
        {
            // Hashes the same four fields that equals compares, so equal keys hash alike.
            return Objects.hashCode(this.authority, this.attributes, this.host, this.proxy);
        }
    }
}
