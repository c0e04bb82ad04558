package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A managed channel, as far as its forceful shutdown reaches: the calls still waiting for a config
 * selector (pendingCalls), the registry of retriable streams not yet committed (uncommittedStreams)
 * and the delayed transport (delayedTransport).
 */
public class ManagedChannel {
    /** A config selector reference holds this until the first service config arrives. */
    public static final Object INITIAL_PENDING_SELECTOR = new Object();

    /** The status that streams and the delayed transport get when the channel is shut down at once. */
    public static final StatusValue SHUTDOWN_NOW_STATUS = StatusValue.UNAVAILABLE.withDescription("Channel shutdownNow invoked");

    /** Calls waiting for a config selector; null while there are none. */
    public Collection<RealChannel.PendingCall> pendingCalls;

    public final UncommittedStreams uncommittedStreams = new UncommittedStreams(this);

    public final DelayedTransport delayedTransport;

    public ManagedChannel(DelayedTransport delayedTransport) {
        this.delayedTransport = delayedTransport;
    }

    /** The transport that holds streams until a real transport is ready; shutdownNow(status) shuts it down now. */
    public interface DelayedTransport {
        void shutdownNow(StatusValue status);
    }

    /** The channel's hold on its config selector: configSelector starts as INITIAL_PENDING_SELECTOR. */
    public static class RealChannel {
        public final AtomicReference<Object> configSelector = new AtomicReference<>(INITIAL_PENDING_SELECTOR);
        public final ManagedChannel channel;

        public RealChannel(ManagedChannel channel) {
            this.channel = channel;
        }

        /** A call waiting for the config selector. */
        public interface PendingCall {
            void cancel(String message, Throwable cause);
        }
    }

    /** Retriable streams not yet committed (streams), guarded by lock. */
    public static class UncommittedStreams {
        public final Object lock = new Object();
        public final Collection<RetriableStream> streams = new HashSet<>();
        /** The status the channel was shut down with, once it was. */
        public StatusValue shutdownStatus;
        public final ManagedChannel channel;

        public UncommittedStreams(ManagedChannel channel) {
            this.channel = channel;
        }

        /** Records that the channel is shutting down; the first status given is kept. */
        public void onShutdownNow(StatusValue status) {
            synchronized (lock) {
                if (shutdownStatus == null) {
                    shutdownStatus = status;
                }
            }
        }
    }
}
