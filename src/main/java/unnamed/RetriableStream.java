package unnamed;

/** A client stream as the channel's stream registry holds it; cancel(status) cancels it with status. */
public interface RetriableStream {
    void cancel(StatusValue status);
}
