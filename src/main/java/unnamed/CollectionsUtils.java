package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Shared empty collections.
 */
public final class CollectionsUtils {
    public static final List EMPTY_LIST = Collections.emptyList();
    public static final List EMPTY = EMPTY_LIST;

    private CollectionsUtils() {
    }
}
