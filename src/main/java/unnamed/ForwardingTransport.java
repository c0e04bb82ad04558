package unnamed;

import java.util.concurrent.Executor;

/** A transport that hands ping and shutdown to the transport getDelegate returns. */
public abstract class ForwardingTransport implements ManagedClientTransport {
    public abstract ManagedClientTransport getDelegate();

    @Override
    public void ping(PingListener callback, Executor executor) {
        getDelegate().ping(callback, executor);
    }

    @Override
    public void shutdown(StatusValue status) {
        getDelegate().shutdown(status);
    }

    @Override
    public void shutdownNow(StatusValue status) {
        getDelegate().shutdownNow(status);
    }
}
