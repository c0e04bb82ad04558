package unnamed;

/** Listener of a client stream; RpcProgress tells how far an RPC got before it closed. */
public interface ClientStreamListener {
    enum RpcProgress {
        /** The RPC was processed by the server. */
        PROCESSED
    }
}
