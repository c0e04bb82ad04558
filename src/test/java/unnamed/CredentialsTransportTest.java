/*
 * Tests a transport factory that wraps another and applies channel and call credentials to each
 * new stream before the wrapped transport sees it. The wrapped factory's transport records into
 * delegateCalls the auth header of every stream it opens and every shutdown call, so an empty list
 * proves nothing reached it. The header helper applies synchronously, so those streams open inside
 * newStream. Credentials that never call back leave the stream waiting, which is how the
 * pending-shutdown path is reached.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import org.junit.Test;

public class CredentialsTransportTest {
    /**
     * Auth header values of opened streams and shutdown descriptions, in arrival order.
     */
    private final List<Object> delegateCalls = new ArrayList<>();
    private final List<StreamListener> opened = new ArrayList<>();
    /**
     * Runs tasks inline, keeping everything on the test thread.
     */
    private final Executor appExecutor = Runnable::run;
    private final MethodDescriptor<?, ?> method = new MethodDescriptor<>("Greeter", "Hello");

    private final TransportFactory delegateFactory = new TransportFactory() {
        @Override public void close() { }
        @Override public ScheduledExecutorService getScheduledExecutor() { return null; }
        @Override public ManagedClientTransport newClientTransport(java.net.SocketAddress a, ConnectKey k, CallOptions o) {
            return new ManagedClientTransport() {
                @Override public StreamListener newStream(MethodDescriptor<?, ?> m, Metadata headers, CallInfo info, ClientStreamTracer[] t) {
                    StreamListener stream = new StreamListener() { };
                    delegateCalls.add(headers.get("auth"));
                    opened.add(stream);
                    return stream;
                }
                @Override public void ping(PingListener callback, Executor executor) { }
                @Override public void shutdown(StatusValue reason) { delegateCalls.add("shutdown " + reason.description); }
                @Override public void shutdownNow(StatusValue reason) { delegateCalls.add("shutdownNow " + reason.description); }
            };
        }
    };

    /**
     * Credentials that add one auth header and hand it to the stream right away.
     */
    private static CallCredentials header(String value) {
        return new CallCredentials() {
            @Override public void applyRequestMetadata(MetadataApplier info, Executor executor, PendingStream stream) {
                Metadata headers = new Metadata();
                headers.put("auth", value);
                stream.apply(headers);
            }
        };
    }

    private ManagedClientTransport transport(CallCredentials creds) {
        TransportFactory.ConnectKey key = new TransportFactory.ConnectKey();
        return new CredentialsTransportFactory(delegateFactory, creds, appExecutor)
                .newClientTransport(new InetSocketAddress(0), key, new CallOptions());
    }

    /** Channel and call credentials are both applied before the delegate opens the stream. */
    @Test public void appliesCredentialsBeforeOpening() {
        ManagedClientTransport transport = transport(header("channel"));
        Metadata headers = new Metadata();
        StreamListener stream = transport.newStream(method, headers, new CallInfo(header("call"), null), new ClientStreamTracer[0]);
        assertSame(opened.get(0), stream);
        // Both credentials write the same key. The caller's headers keep the channel value as
        // their first entry, while the delegate's lookup reads the call value.
        assertEquals("channel", headers.entries.get(0)[1]);
        assertEquals(Arrays.asList("call"), delegateCalls);

        // With neither channel nor call credentials the stream still opens, and it simply has no
        // auth header.
        transport(null).newStream(method, new Metadata(), new CallInfo(null, null), new ClientStreamTracer[0]);
        assertEquals(Arrays.asList("call", null), delegateCalls);
    }

    /** Shutdown waits for calls still applying credentials; calls started after it fail. */
    @Test public void shutdownWaitsForPendingCredentials() {
        List<PendingStream> waiting = new ArrayList<>();
        // These credentials never apply or fail, so the stream stays pending until the test fails
        // it.
        ManagedClientTransport transport = transport(new CallCredentials() {
            @Override public void applyRequestMetadata(MetadataApplier info, Executor executor, PendingStream stream) {
                waiting.add(stream);
            }
        });
        StreamListener delayed = transport.newStream(method, new Metadata(), new CallInfo(null, null), new ClientStreamTracer[0]);
        StatusValue bye = StatusValue.UNAVAILABLE.withDescription("bye");
        transport.shutdown(bye);
        transport.shutdownNow(StatusValue.UNAVAILABLE.withDescription("now"));
        // Neither shutdown reaches the delegate while a stream still waits for credentials.
        assertTrue(delegateCalls.isEmpty());

        StreamListener late = transport.newStream(method, new Metadata(), new CallInfo(null, null), new ClientStreamTracer[0]);
        // A stream started after shutdown fails at once with the first shutdown status, not the
        // later one.
        assertSame(bye, ((FailingClientStream) late).error);

        waiting.get(0).fail(StatusValue.UNAUTHENTICATED);
        // Failing the waiting credentials gives the delayed stream a failing stream. With nothing
        // left pending, both held shutdowns then reach the delegate in their order.
        assertSame(StatusValue.UNAUTHENTICATED, ((FailingClientStream) ((DelayedStream) delayed).realStream).error);
        assertEquals(Arrays.asList("shutdown bye", "shutdownNow now"), delegateCalls);
    }

    /** Credentials that throw fail the call; only executor-aware ones get the call's executor. */
    @Test public void throwingCredentialsAndExecutorChoice() {
        List<Executor> used = new ArrayList<>();
        class Aware extends CallCredentials implements ExecutorAwareCredentials {
            final boolean requires;
            Aware(boolean requires) { this.requires = requires; }
            @Override public boolean requiresExecutor() { return requires; }
            @Override public void applyRequestMetadata(MetadataApplier info, Executor executor, PendingStream stream) {
                used.add(executor);
                throw new IllegalStateException("boom");
            }
        }
        Executor callExecutor = Runnable::run;
        // The credentials that require an executor get the call's executor; the other ones get the
        // app executor.
        StreamListener failed = transport(new Aware(true)).newStream(method, new Metadata(), new CallInfo(null, callExecutor), null);
        transport(new Aware(false)).newStream(method, new Metadata(), new CallInfo(null, callExecutor), null);
        assertEquals(Arrays.asList(callExecutor, appExecutor), used);
        StatusValue error = ((FailingClientStream) failed).error;
        // A throw from the credentials becomes an UNAUTHENTICATED status carrying the exception as
        // its cause, and no stream is opened on the delegate.
        assertEquals("UNAUTHENTICATED", error.code);
        assertEquals("boom", error.cause.getMessage());
        assertTrue(delegateCalls.isEmpty());
    }

    /** Connection keys are equal when authority, attributes, host and proxy are. */
    @Test public void connectKeyEquality() {
        TransportFactory.ConnectKey a = new TransportFactory.ConnectKey();
        TransportFactory.ConnectKey b = new TransportFactory.ConnectKey();
        // Two default keys are equal, with equal hashes. Setting host on one makes them differ and
        // leaves the other untouched.
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        b.host = "h";
        assertTrue(!a.equals(b));
        assertNull(a.host);
    }
}
