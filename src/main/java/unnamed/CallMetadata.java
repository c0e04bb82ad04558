package unnamed;

/** One message of a call as a stream delivers it. */
public interface CallMetadata {
}
