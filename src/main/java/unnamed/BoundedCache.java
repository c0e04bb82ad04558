package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * Map that keeps at most maxSize entries, dropping the least recently used one when a put goes
 * over; onEvict (may be null) is told of each dropped entry.
 */
public class BoundedCache<K, V> extends LinkedHashMap<K, V> {
    private final int maxSize;
    private final BiConsumer<K, V> onEvict;

    public BoundedCache(int maxSize, BiConsumer<K, V> onEvict) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
        this.onEvict = onEvict;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        if (size() <= maxSize) {
            return false;
        }
        if (onEvict != null) {
            onEvict.accept(eldest.getKey(), eldest.getValue());
        }
        return true;
    }
}
