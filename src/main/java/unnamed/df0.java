package unnamed;

/**
 * Argument checks.
 */
public final class df0 {

    private df0() {
    }

    /** Returns the argument, or throws IllegalArgumentException("<name> may not be null"). */
    public static <T> T q(final T argument, final String name) {
        if (argument == null) {
            throw new IllegalArgumentException(name + " may not be null");
        }
        return argument;
    }
}
