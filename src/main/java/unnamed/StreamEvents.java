package unnamed;

/** Events of a stream; Payload is what its start carries. */
public interface StreamEvents {
    interface Payload {
    }
}
