package unnamed;

/**
 * Adds nothing to Callbacks.Listener, so every method comes from the interface.
 */
public final class NoOpListener implements Callbacks.Listener {
}
