package unnamed;

import java.util.Collection;

/**
 * Collection helpers.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /**
     * Adds every element of elements; true if the collection changed.
     */
    public static <T> boolean addAll(Collection<? super T> collection, Iterable<? extends T> elements) {
        boolean changed = false;
        for (T element : elements) {
            if (collection.add(element)) {
                changed = true;
            }
        }
        return changed;
    }
}
