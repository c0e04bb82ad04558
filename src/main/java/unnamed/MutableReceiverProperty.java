package unnamed;

/**
 * A mutable property read and set on one receiver.
 */
public interface MutableReceiverProperty<T, V> extends KMutableProperty {
    Setter getSetterInstance();

    /**
     * Sets the property on a receiver.
     */
    interface Setter {
        Object invoke(Object receiver, Object value);
    }
}
