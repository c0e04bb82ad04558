package unnamed;

/**
 * A property descriptor.
 */
public interface PropertyDescriptor extends PropertyInfo {
}
