package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A factory bound to the argument it is to be called with.
 */
public final class ArgBinding<T> {
    public final Function1<Object, ? extends T> factory;
    public final Object argument;

    public ArgBinding(Function1<Object, ? extends T> factory, Object argument) {
        this.factory = factory;
        this.argument = argument;
    }
}
