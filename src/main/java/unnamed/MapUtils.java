package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Map helpers that compiled Kotlin code calls. */
public final class MapUtils {
    private MapUtils() {
    }

    /** A map of the pairs, in order; a later pair replaces an earlier one with the same key. */
    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(ConfigPair<? extends K, ? extends V>... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (ConfigPair<? extends K, ? extends V> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }

    /** The first map's entries followed by the second's; the second wins on equal keys. */
    public static <K, V> Map<K, V> merge(Map<? extends K, ? extends V> first, Map<? extends K, ? extends V> second) {
        Map<K, V> map = new LinkedHashMap<>(first);
        map.putAll(second);
        return map;
    }
}
