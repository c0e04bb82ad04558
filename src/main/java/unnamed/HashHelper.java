package unnamed;

/** Hash step of compiled data classes. */
public final class HashHelper {
    private HashHelper() {
    }

    /** (hash + the value's hash, 0 for null) times the multiplier. */
    public static int combine(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
