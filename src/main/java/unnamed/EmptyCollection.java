package unnamed;

import java.util.List;

/**
 * The shared empty collection; the same object as CollectionsUtils.EMPTY_LIST.
 */
public final class EmptyCollection {
    public static final List EMPTY = CollectionsUtils.EMPTY_LIST;

    private EmptyCollection() {
    }
}
