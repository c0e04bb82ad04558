package unnamed;

/**
 * A factory bound to the argument it is to be called with.
 */
public final class ArgBinding<T> {
    public final Callback1<Object, ? extends T> factory;
    public final Object argument;

    public ArgBinding(Callback1<Object, ? extends T> factory, Object argument) {
        this.factory = factory;
        this.argument = argument;
    }
}
