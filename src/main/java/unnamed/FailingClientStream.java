package unnamed;

/** A stream that never reaches the server: it stands for an RPC already failed with error. */
public final class FailingClientStream implements StreamListener {
    public final StatusValue error;
    public final ClientStreamListener.RpcProgress rpcProgress;
    public final ClientStreamTracer[] tracers;

    public FailingClientStream(StatusValue error, ClientStreamListener.RpcProgress rpcProgress,
                               ClientStreamTracer[] tracers) {
        this.error = error;
        this.rpcProgress = rpcProgress;
        this.tracers = tracers;
    }
}
