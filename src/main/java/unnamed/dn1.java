package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A managed channel, as far as its forceful shutdown reaches: the calls still waiting for a config
 * selector (C), the registry of retriable streams not yet committed (G) and the delayed transport (F).
 */
public class dn1 {
    /** A config selector reference holds this until the first service config arrives. */
    public static final Object m0 = new Object();

    /** The status that streams and the delayed transport get when the channel is shut down at once. */
    public static final StatusValue i0 = StatusValue.UNAVAILABLE.withDescription("Channel shutdownNow invoked");

    /** Calls waiting for a config selector; null while there are none. */
    public Collection<s.e> C;

    public final w G = new w(this);

    public final DelayedTransport F;

    public dn1(DelayedTransport delayedTransport) {
        this.F = delayedTransport;
    }

    /** The transport that holds streams until a real transport is ready; e(status) shuts it down now. */
    public interface DelayedTransport {
        void e(StatusValue status);
    }

    /** The channel's hold on its config selector: a starts as m0. */
    public static class s {
        public final AtomicReference<Object> a = new AtomicReference<>(m0);
        public final dn1 this$0;

        public s(dn1 channel) {
            this.this$0 = channel;
        }

        /** A call waiting for the config selector. */
        public interface e {
            void cancel(String message, Throwable cause);
        }
    }

    /** Retriable streams not yet committed (b), guarded by the lock a. */
    public static class w {
        public final Object a = new Object();
        public final Collection<ep> b = new HashSet<>();
        /** The status the channel was shut down with, once it was. */
        public StatusValue c;
        public final dn1 this$0;

        public w(dn1 channel) {
            this.this$0 = channel;
        }

        /** Records that the channel is shutting down; the first status given is kept. */
        public void a(StatusValue status) {
            synchronized (a) {
                if (c == null) {
                    c = status;
                }
            }
        }
    }
}
