package unnamed;

/**
 * Holds the typed key of cached values: T names the type of the value stored under the key.
 */
public final class CacheKeys {

    public static final class Key<T> {
    }
}
