package unnamed;

/** Options handed to a transport factory along with each new transport. */
public final class CallOptions {
}
