/*
 * A one-argument Kotlin function that takes a Boolean, does nothing with it and returns Unit. One
 * shared instance is created when the class loads, and a non-Boolean argument fails the cast.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpBooleanHandler extends Lambda implements Function1 {
    public static final NoOpBooleanHandler instance;

    @Override
    public Object invoke(final Object p1) {
        // The value is only unboxed; nothing is done with it.
        ((Boolean) p1).booleanValue();
        return Unit.INSTANCE;
    }

    static {
        instance = new NoOpBooleanHandler();
    }

    public NoOpBooleanHandler() {
        super(1);
    }
}
