package unnamed;

/**
 * A declaration descriptor.
 */
public interface Descriptor {
}
