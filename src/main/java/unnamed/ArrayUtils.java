package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Array helpers.
 */
public final class ArrayUtils {
<<<<<<< HEAD
    private ArrayUtils() {
    }

    /**
     * A fixed-size list view of the array; writes go through to the array.
     */
=======
    /** A fixed-size list view of the array. */
>>>>>>> issue-15
    public static <T> List<T> asList(T[] array) {
        return Arrays.asList(array);
    }
}
