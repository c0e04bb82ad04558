package unnamed;

/**
 * Descriptors stored by key.
 */
public interface DescriptorMap {
    /**
     * The entry stored under key, or null.
     */
    Entry lookup(Key key);

    interface Entry {
        Descriptor getDescriptor();
    }
}
