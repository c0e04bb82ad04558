package unnamed;

/**
 * A key under which a descriptor is stored.
 */
public interface Key {
}
