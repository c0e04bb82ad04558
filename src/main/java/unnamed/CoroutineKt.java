/*
 * Throws an IllegalStateException with the given message when a required condition is false.
 */
package unnamed;

public final class CoroutineKt {
    private CoroutineKt() {
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
