package unnamed;

/**
 * A property read and set through reflection; Impl is its setter.
 */
public abstract class Callable extends PropertyBase {
    public Callable(DeclarationContainer container, String name) {
        super(container, name);
    }

    public abstract static class Impl<V> extends PropertyBase.SetterBase<V> {
        @Override
        public abstract Callable getProperty();
    }
}
