package unnamed;

/** A stream handed out before the real one exists; setStream supplies the real one later. */
public final class DelayedStream implements StreamListener {
    public volatile StreamListener realStream;

    public DelayedStream() {
    }

    public void setStream(StreamListener stream) {
        if (realStream != null) {
            throw new IllegalStateException("stream already set");
        }
        realStream = stream;
    }
}
