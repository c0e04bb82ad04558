package unnamed;

import com.google.common.base.Preconditions;

/**
 * A stream waiting for its call credentials. apply merges the credentials' headers and opens the
 * real stream on the transport; fail settles it with a failing stream. Either settles it once, and
 * then the listener hears onReady.
 */
public class PendingStream {
    public final ManagedClientTransport transport;
    public final MethodDescriptor<?, ?> method;
    public final Metadata headers;
    public final CallInfo callInfo;
    public final Listener listener;
    public final ClientStreamTracer[] tracers;

    public final Object lock = new Object();
    /** The stream handed to the caller: the real one if settled in time, else delayedStream. */
    public StreamListener returnedStream;
    public DelayedStream delayedStream;
    public boolean finalized;

    public PendingStream(ManagedClientTransport transport, MethodDescriptor<?, ?> method, Metadata headers,
                         CallInfo callInfo, Listener listener, ClientStreamTracer[] tracers) {
        this.transport = transport;
        this.method = method;
        this.headers = headers;
        this.callInfo = callInfo;
        this.listener = listener;
        this.tracers = tracers;
    }

    public void apply(Metadata newHeaders) {
        Preconditions.checkState(!finalized, "apply() or fail() already called");
        headers.merge(newHeaders);
        finalizeWith(transport.newStream(method, headers, callInfo, tracers));
    }

    public void fail(StatusValue status) {
        Preconditions.checkState(!finalized, "apply() or fail() already called");
        finalizeWith(new FailingClientStream(status, ClientStreamListener.RpcProgress.PROCESSED, tracers));
    }

    private void finalizeWith(StreamListener stream) {
        finalized = true;
        DelayedStream waiting = null;
        synchronized (lock) {
            if (returnedStream == null) {
                returnedStream = stream;
            } else {
                waiting = delayedStream;
            }
        }
        if (waiting != null) {
            waiting.setStream(stream);
        }
        listener.onReady();
    }

    /** Told once the stream is settled. */
    public interface Listener {
        void onReady();
    }
}
