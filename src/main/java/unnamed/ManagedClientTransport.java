package unnamed;

/** A client transport whose life the channel manages: it can be shut down gracefully or at once. */
public interface ManagedClientTransport extends ClientTransport {
    /** Stops accepting new streams; streams already started go on. */
    void shutdown(StatusValue reason);

    /** Stops accepting new streams and ends the ones already started. */
    void shutdownNow(StatusValue reason);
}
