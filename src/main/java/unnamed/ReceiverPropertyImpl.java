package unnamed;

/**
 * A property read on one receiver, known by name or by its descriptor.
 */
public abstract class ReceiverPropertyImpl<T, V> extends PropertyBase {
    /**
     * signature is the JVM signature of the getter; boundReceiver is the receiver the property is
     * bound to, if any.
     */
    public ReceiverPropertyImpl(DeclarationContainer container, String name, String signature, Object boundReceiver) {
        super(container, name);
    }

    public ReceiverPropertyImpl(DeclarationContainer container, PropertyInfo descriptor) {
        super(container, descriptor.getName());
    }
}
