package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Array helpers.
 */
public final class ArrayFunctions {
    private ArrayFunctions() {
    }

    /**
     * The array's elements as a list backed by the array.
     */
    public static <T> List<T> toList(T[] array) {
        return ArraysKt.asList(array);
    }
}
