package unnamed;

/**
 * Data computed for a class or held as a fragment's state.
 */
public interface Payload {
    /**
     * The payload that holds nothing.
     */
    final class Empty implements Payload {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
