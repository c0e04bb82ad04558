package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks on parameters and values, as compiled code calls them.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkValueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
