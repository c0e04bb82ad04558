package unnamed;

/** Common supertype of transports, typed by the statistics they report. */
public interface ManagedTransport<T> {
}
