/*
 * Wraps a transport factory so that each client transport it creates applies call credentials
 * before streams reach the underlying transport. newClientTransport wraps the delegate's transport
 * in CredentialsTransport, which merges factory and per-call credentials, runs them on a chosen
 * executor and returns a pending stream. Each such stream is counted in activeCalls. shutdown and
 * shutdownNow are held back while counted streams are still applying credentials, and are
 * forwarded once the last one reports ready through finishedListener. Other factory calls go
 * straight to the delegate.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.net.SocketAddress;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public final class CredentialsTransportFactory implements TransportFactory {

  public final TransportFactory delegate;

  public final CallCredentials callCredentials;

  public final Executor appExecutor;

  public CredentialsTransportFactory(
      TransportFactory delegate, CallCredentials callCredentials, Executor appExecutor) {
    this.delegate = Preconditions.checkNotNull(delegate, "delegate");
    this.callCredentials = callCredentials;
    this.appExecutor = Preconditions.checkNotNull(appExecutor, "appExecutor");
  }

  @Override
  public ScheduledExecutorService getScheduledExecutor() {
    return delegate.getScheduledExecutor();
  }

  @Override
  public ManagedClientTransport newClientTransport(
      SocketAddress addr, TransportFactory.ConnectKey k, CallOptions options) {
    return new CredentialsTransport(delegate.newClientTransport(addr, k, options), k.authority);
  }

  @Override
  public void close() {
    delegate.close();
  }

  public class CredentialsTransport extends ForwardingTransport {

    /**
     * Status used to fail streams refused after shutdown; it is volatile because newStream reads
     * it outside the lock.
     */
    public volatile StatusValue savedStatus;

    /**
     * Starts at MIN_VALUE + 1 and rises by one per credentialed stream. Shutdown adds MAX_VALUE,
     * so with n streams in flight the count becomes exactly n (MIN_VALUE + 1 + n + MAX_VALUE = n).
     * Negative means open; zero or more means shut down with that many streams left.
     */
    public final AtomicInteger activeCalls = new AtomicInteger(Integer.MIN_VALUE + 1);

    public StatusValue pendingStatus;

    public StatusValue pendingTrailers;

    public final ManagedClientTransport delegateTransport;

    public final PendingStream.Listener finishedListener = new PendingStream.Listener() {
      @Override
      public void onReady() {
        // Before shutdown the count is far below zero, so reaching 0 means shutdown already ran
        // and this was the last counted stream. The locked re-check and the clearing make sure
        // each deferred shutdown is forwarded once.
        if (activeCalls.decrementAndGet() == 0) {
          StatusValue savedPendingStatus;
          StatusValue savedPendingTrailers;
          synchronized (CredentialsTransport.this) {
            if (activeCalls.get() != 0) {
              return;
            }
            savedPendingStatus = pendingStatus;
            savedPendingTrailers = pendingTrailers;
            pendingStatus = null;
            pendingTrailers = null;
          }
          if (savedPendingStatus != null) {
            getDelegate().shutdown(savedPendingStatus);
          }
          if (savedPendingTrailers != null) {
            getDelegate().shutdownNow(savedPendingTrailers);
          }
        }
      }
    };

    public CredentialsTransport(ManagedClientTransport delegate, String authority) {
      this.delegateTransport = Preconditions.checkNotNull(delegate, "delegate");
      Preconditions.checkNotNull(authority, "authority");
    }

    @Override
    public ManagedClientTransport getDelegate() {
      return delegateTransport;
    }

    @Override
    public StreamListener newStream(
            MethodDescriptor<?, ?> method,
            Metadata headers, final CallInfo callInfo,
            ClientStreamTracer[] tracers) {
      // Per-call credentials are used alone when the transport has none. When both exist, they are
      // combined with the transport's credentials first.
      CallCredentials creds = callInfo.credentials;
      if (creds == null) {
        creds = callCredentials;
      } else if (callCredentials != null) {
        creds = new CombinedCredentials(callCredentials, creds);
      }

      if (creds != null) {
        PendingStream stream = new PendingStream(
                delegateTransport, method, headers, callInfo, finishedListener, tracers);
        // A positive count after the increment means shutdown already ran, so onReady undoes the
        // increment and the call fails with the saved status.
        if (activeCalls.incrementAndGet() > 0) {
          finishedListener.onReady();
          return new FailingClientStream(savedStatus, ClientStreamListener.RpcProgress.PROCESSED, tracers);
        }

        final CallCredentials.MetadataApplier applier = new CallCredentials.MetadataApplier() {};
        try {
          // The call's executor is used only for credentials that ask for one and only when the
          // call supplies it; otherwise the application executor runs them.
          Executor executor = callInfo.executor;
          if (!(creds instanceof ExecutorAwareCredentials)
              || !((ExecutorAwareCredentials) creds).requiresExecutor()
              || executor == null) {
            executor = appExecutor;
          }
          creds.applyRequestMetadata(applier, executor, stream);
        } catch (Throwable t) {
          stream.fail(StatusValue.UNAUTHENTICATED
              .withDescription("Credentials should use fail() instead of throwing exceptions")
              .withCause(t));
        }
        // Hands out a delayed stream while no stream has been set yet.
        synchronized (stream.lock) {
          StreamListener returnedStream = stream.returnedStream;
          // An already set returnedStream is returned as is. Holding stream.lock makes the check
          // and both assignments a single step.
          if (returnedStream == null) {
            DelayedStream delayedStream = new DelayedStream();
            returnedStream = delayedStream;
            stream.delayedStream = delayedStream;
            stream.returnedStream = returnedStream;
          }
          return returnedStream;
        }
      }
      // Streams without credentials are not counted. After shutdown they fail with savedStatus;
      // before it they go straight to the delegate transport.
      if (activeCalls.get() >= 0) {
        return new FailingClientStream(savedStatus, ClientStreamListener.RpcProgress.PROCESSED, tracers);
      }

      return delegateTransport.newStream(method, headers, callInfo, tracers);
    }

    @Override
    public void shutdown(StatusValue status) {
      Preconditions.checkNotNull(status, "status");

      synchronized (this) {
        // A repeated shutdown is ignored once the counter is non-negative.
        if (activeCalls.get() >= 0) {
          return;
        }
        savedStatus = status;
        activeCalls.addAndGet(Integer.MAX_VALUE);
        // Streams still applying credentials defer the delegate's shutdown to finishedListener.
        if (activeCalls.get() != 0) {
          pendingStatus = status;
          return;
        }
      }
      super.shutdown(status);
    }

    @Override
    public void shutdownNow(StatusValue status) {
      Preconditions.checkNotNull(status, "status");

      synchronized (this) {
        // shutdownNow makes the open-to-shut transition itself if shutdown has not, and returns
        // early if a forced shutdown is already pending.
        if (activeCalls.get() < 0) {
          savedStatus = status;
          activeCalls.addAndGet(Integer.MAX_VALUE);
        } else if (pendingTrailers != null) {
          return;
        }
        if (activeCalls.get() != 0) {
          pendingTrailers = status;
          return;
        }
      }
      super.shutdownNow(status);
    }
  }
}
