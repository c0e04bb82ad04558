package unnamed;

import java.util.Collection;

/** The size of an iterable when it is a collection, else a default (a list's starting capacity). */
public final class IterableUtils {
    private IterableUtils() {
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
