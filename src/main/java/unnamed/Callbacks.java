package unnamed;

/**
 * Holds the Listener callback type, whose events all have empty default handling.
 */
public interface Callbacks {

    interface Listener {
    }
}
