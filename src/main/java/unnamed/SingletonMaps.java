/*
 * Builds an immutable one-entry map from a ConfigPair, taking its first value as key and its
 * second as value.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/** One-entry maps for Java callers. */
public final class SingletonMaps {
    private SingletonMaps() {}

    public static <K, V> Map<K, V> mapOf(ConfigPair<? extends K, ? extends V> pair) {
        return Collections.singletonMap(pair.getFirst(), pair.getSecond());
    }
}
