package unnamed;

/**
 * A property read on two receivers (a member extension), known by its descriptor.
 */
public abstract class PropertyImpl<D, E, V> extends Callable {
    public PropertyImpl(PropertyContainer container, PropertyDescriptor descriptor) {
        super(container, descriptor.getName());
    }
}
