package unnamed;

/** Observes one client stream; transports receive them as an array per stream. */
public abstract class ClientStreamTracer {
}
