package unnamed;

/** A client stream as returned by a transport's newStream. */
public interface StreamListener {
}
