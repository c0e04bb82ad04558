package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Map helpers for Java callers. */
public final class MapOperations {
    private MapOperations() {}

    /** A new map of first's entries then second's; second wins on a shared key. */
    public static <K, V> Map<K, V> plus(Map<? extends K, ? extends V> first, Map<? extends K, ? extends V> second) {
        Map<K, V> result = new LinkedHashMap<>(first);
        result.putAll(second);
        return result;
    }
}
