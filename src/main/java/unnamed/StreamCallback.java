package unnamed;

/** Receives the events of a stream: its start with headers, each message, and its close. */
public interface StreamCallback {
    void forwardStart(StreamEvents.Payload header);

    void forwardMessage(CallMetadata message);

    void forwardClose();
}
