/*
 * Client transport that opens streams for method calls and sends pings; ping takes a PingListener
 * together with an executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface ClientTransport extends ManagedTransport<Object> {

  StreamListener newStream(
          MethodDescriptor<?, ?> method,
          Metadata headers,
          final CallInfo callInfo,
          ClientStreamTracer[] tracers);

  void ping(PingListener callback, Executor executor);

  interface PingListener {

    void onSuccess(long roundTripTimeNanos);

    void onFailure(Throwable cause);
  }
}
